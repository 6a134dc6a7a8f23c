package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.EqualsAndHashCode;
import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.network.SyncablePacket;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Client request with a position, a fast-unlock flag and a mine id. callSuper = false leaves
 * SyncablePacket state out of equals and hashCode.
 */
@ElegantPacket
@Value
@EqualsAndHashCode(callSuper = false)
public class GeneratorUnlockMinePacket extends SyncablePacket implements ClientToServerPacket {

    PositionData positionData;

    boolean fastUnlock;

    int mineId;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {

        });
    }

}
