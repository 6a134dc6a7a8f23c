/*
 * Client request to switch a generator to another mine. The server resolves the player's access to
 * the generator and looks up the mine by id. It accepts the mine only if the generator's statistic
 * lists it as unlocked, then lets the generator change mine and syncs the result back to the
 * requester.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.generator.GeneratorMineManager;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.SyncGenS2C;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

@Data
@ElegantPacket
public final class GeneratorChangeMinePacket implements ClientToServerPacket {
  private final PositionData positionData;
  private final int mineId;

  @Override
  public void onReceive(EntityPlayerMP entityPlayerMP) {

    Invoke.server(() -> {
      final GeneratorTileEntity gen = GenUtils.getOpenableGenerator(entityPlayerMP, positionData);
      if (gen == null) {
        return;
      }

      // An unknown id gives null, and the request is dropped without a reply.
      final GeneratorMine mine = GeneratorMineManager.getMineById(mineId);
      // Only an unlocked mine can become current; it goes on at the level reached in it.
      if (mine == null || !gen.statistic.unlockedMines.containsKey(mineId)) {
        return;
      }

      // The requesting player is passed to changeMine along with the mine.
      gen.changeMine(mine, entityPlayerMP);

      // Only the requesting player receives the sync.
      SyncGenS2C.of(gen).sendToPlayer(entityPlayerMP);
    });
  }
}
