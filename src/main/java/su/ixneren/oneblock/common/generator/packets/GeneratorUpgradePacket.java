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
 * Like GeneratorUnlockMinePacket but without a mine id. Equality ignores SyncablePacket fields
 * because callSuper is false.
 */
@ElegantPacket
@Value
@EqualsAndHashCode(callSuper = false)
public class GeneratorUpgradePacket extends SyncablePacket implements ClientToServerPacket {

    PositionData positionData;

    boolean fastUnlock;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {

        });
    }

}
