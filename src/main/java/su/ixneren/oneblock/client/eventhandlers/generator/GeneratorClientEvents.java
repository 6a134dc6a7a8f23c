/*
 * Asks the server to open a generator's screen from a client mouse event. It runs when the local
 * player exists and func_70093_af returns false. It takes the block in the MovingObjectPosition
 * held by the Minecraft instance, looks for a GeneratorTileEntity there or one block below, and
 * sends a GeneratorGuiServerPacket with that generator's position data.
 */
package su.ixneren.oneblock.client.eventhandlers.generator;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;

import su.ixneren.oneblock.common.generator.packets.GeneratorGuiServerPacket;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

public class GeneratorClientEvents {

    @SubscribeEvent
    public void mouseEvent(MouseEvent event) {
        // Button 1 with buttonstate true is the press of the right button; the release arrives
        // with buttonstate false and is skipped, so one click sends at most one packet.
        if (event.button == 1 && event.buttonstate) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if (player != null && !player.func_70093_af()) {
                MovingObjectPosition mop = Minecraft.func_71410_x().field_71476_x;
                if (mop != null) {
                    int x = mop.field_72311_b;
                    int y = mop.field_72312_c;
                    int z = mop.field_72309_d;
                    // Both the hit block and the block beneath it are read, so a click on a block
                    // resting on a generator still reaches that generator.
                    TileEntity tileDown = player.field_70170_p.func_147438_o(x, y - 1, z);
                    TileEntity tile = player.field_70170_p.func_147438_o(x, y, z);
                    GeneratorTileEntity gen = null;
                    if (tile != null || tileDown != null) {
                        // The lower tile wins: for a hit at y=65 with a generator at y=64, the
                        // y=64 generator is chosen even if y=65 also holds one.
                        gen = tileDown instanceof GeneratorTileEntity ? (GeneratorTileEntity) tileDown : (tile instanceof GeneratorTileEntity ? (GeneratorTileEntity) tile : null);
                        if (gen != null) {
                            new GeneratorGuiServerPacket(gen.getPositionData()).sendToServer();
                        }
                    }
                }
            }
        }
    }
}
