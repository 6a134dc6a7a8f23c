package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.network.SyncablePacket;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Client-to-server packet with a generator position and a booster id. Lombok builds its
 * two-argument constructor, and equality skips SyncablePacket fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ElegantPacket
public final class GeneratorBuyBoosterPacket extends SyncablePacket implements ClientToServerPacket {
  private final PositionData positionData;
  private final String boosterId;

  @Override
  public void onReceive(EntityPlayerMP entityPlayerMP) {
    Invoke.server(() -> {
    });
  }
}
