/*
 * Carries a generator position and a block queue from server to client, and on receipt swaps in
 * that queue as the client-side queue of the generator found there.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenQueue;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

@ElegantPacket
@Value
public class SyncGeneratorQueueS2C implements ServerToClientPacket {

    PositionLightData position;
    GeneratorLightBlockData[] queue;

    @Override
    public void onReceive(Minecraft minecraft) {
        GeneratorTileEntity gen = GenUtils.getGenerator(minecraft.field_71441_e, position);

        // If no generator is found at position, the packet changes nothing.
        if (gen != null) {
            gen.clientQueue = GenQueue.of(queue);
            // clientLastBlockData is reset together with the new queue.
            gen.clientLastBlockData = null;
        }
    }

}
