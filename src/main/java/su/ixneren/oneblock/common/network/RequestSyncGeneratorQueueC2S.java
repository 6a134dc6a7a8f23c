package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Client-to-server request for a generator's whole queue, sent when the client queue runs empty.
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

        });
    }

}
