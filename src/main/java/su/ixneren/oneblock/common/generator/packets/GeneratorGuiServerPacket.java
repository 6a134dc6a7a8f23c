package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Client-to-server packet carrying only a block position. Its one field goes on the wire as dim,
 * x, y, z, in that order.
 */
@ElegantPacket
@Value
public class GeneratorGuiServerPacket implements ClientToServerPacket {

    PositionData positionData;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {

        });
    }

}
