/*
 * Server-to-client message that opens the generator screen at a given position, optionally with a
 * list of settings the screen should treat as blocked. The handler runs as a task handed to the
 * Minecraft client. It does nothing if the generator is not found in the client world or another
 * screen is already open.
 */
package su.ixneren.oneblock.common.generator.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.oneblock.client.gui.generator.GeneratorGui;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

@Data
@ElegantPacket
public final class GeneratorGuiClientPacket implements ServerToClientPacket {
  private final PositionData positionData;
  private final List<String> blockedSettings;

  @Override
  @SideOnly(Side.CLIENT)
  public void onReceive(Minecraft minecraft) {
    Minecraft.func_71410_x().func_152344_a(() -> {
      final GeneratorTileEntity gen = GenUtils.getGenerator(minecraft.field_71441_e, positionData);
      if (gen == null ||
        Minecraft.func_71410_x().field_71462_r != null
      ) {
        return;
      }

      // A null list selects the screen constructor that takes no blocked settings.
      if (blockedSettings != null) {
        minecraft.func_147108_a(new GeneratorGui(gen, blockedSettings));
      } else {
        minecraft.func_147108_a(new GeneratorGui(gen));
      }
    });
  }
}
