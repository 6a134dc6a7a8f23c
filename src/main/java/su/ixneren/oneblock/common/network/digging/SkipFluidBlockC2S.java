/*
 * Carries a generator's position to the server. The server looks the generator up for the sending
 * player through getOpenableGenerator and, when found, calls its skipFluidBlock with that player.
 */
package su.ixneren.oneblock.common.network.digging;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Sent when the client skipped a fluid entry of the generator's queue.
 */
@ElegantPacket
@Value
public class SkipFluidBlockC2S implements ClientToServerPacket {

    PositionLightData position;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            GeneratorTileEntity gen = GenUtils.getOpenableGenerator(sender, position);

            // A failed lookup ignores the packet.
            if (gen != null) {
                gen.skipFluidBlock(sender);
            }
        });
    }

}
