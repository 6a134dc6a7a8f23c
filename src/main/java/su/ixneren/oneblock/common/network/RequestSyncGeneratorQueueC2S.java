package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Client-to-server request for a generator's whole queue, sent once when the client queue runs
 * empty. A player in the generator's world gets its statistic and settings, then the queue.
 */
@ElegantPacket
@Value
public class RequestSyncGeneratorQueueC2S implements ClientToServerPacket {

    PositionLightData position;

    public static RequestSyncGeneratorQueueC2S of(TileEntity tile) {
        return new RequestSyncGeneratorQueueC2S(PositionLightData.of(tile));
    }

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            GeneratorTileEntity gen = GenUtils.getGenerator(sender.field_70170_p, position);

            if (gen != null && gen.serverInitialized && gen.isValidDimension(sender)) {
                SyncGenS2C.of(gen).sendToPlayer(sender);
                new SyncGeneratorQueueS2C(position, gen.serverQueue.toArray(new GeneratorLightBlockData[0])).sendToPlayer(sender);
            }
        });
    }

}
