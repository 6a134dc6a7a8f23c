package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Client-to-server packet with a generator position and a mine id. Lombok builds the two-argument
 * constructor that the serializer calls.
 */
@Data
@ElegantPacket
public final class GeneratorChangeMinePacket implements ClientToServerPacket {
  private final PositionData positionData;
  private final int mineId;

  @Override
  public void onReceive(EntityPlayerMP entityPlayerMP) {

    Invoke.server(() -> {
    });
  }
}
