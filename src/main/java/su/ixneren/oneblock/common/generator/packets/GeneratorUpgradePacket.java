/*
 * Raises a generator's current mine by one level when the sender pays. On the server thread it
 * finds the generator the sender may open, reads the pending next level and the current mine's
 * block counter, and stops if there is no next level. Payment is gems at the fast upgrade cost, or
 * gold at the upgrade cost once the blocks dug on this level reach the requirement. It then moves
 * the mine's record to the new level with zero blocks, shifts currentLevel and nextLevel along,
 * and sends the state back.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.EqualsAndHashCode;
import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.network.SyncablePacket;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.oneblock.common.generator.GeneratorMineManager;
import su.ixneren.oneblock.common.generator.GeneratorStatistic;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelBlocks;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.SyncGenS2C;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

@ElegantPacket
@Value
@EqualsAndHashCode(callSuper = false)
public class GeneratorUpgradePacket extends SyncablePacket implements ClientToServerPacket {

    PositionData positionData;

    /**
     * true picks the gem price, false the gold price with its blocks requirement.
     */
    boolean fastUnlock;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            final GeneratorTileEntity gen = GenUtils.getOpenableGenerator(sender, positionData);
            if (gen == null) {
                return;
            }

            final GeneratorStatistic statistic = gen.statistic;
            final GeneratorLevel nextLevel = statistic.nextLevel;
            // The current mine's entry in unlockedMines; the gold path reads it and the success
            // path changes it in place, so the statistic holds the change without a new put.
            final GeneratorLevelBlocks levelBlocks = statistic.unlockedMines.get(statistic.currentMine.getId());
            // The last level has nothing to upgrade to.
            if (nextLevel == null || nextLevel instanceof GeneratorLevelEmpty) {
                return;
            }

            // The gold check short-circuits, so a player short of blocks is never charged: with 40
            // blocks against 50 required it returns before takePayment.
            if (fastUnlock) {
                // The gem upgrade skips the blocks task, as the screen's fast upgrade does.
                if (!CurrencyHandler.takePayment(sender, CurrencyHandler.getGemCurrency(), nextLevel.getFastUpgradeCost())) {
                    return;
                }
            } else {
                // The gold upgrade needs the blocks dug on this level.
                if (levelBlocks.getBlocks() < nextLevel.getBlocksRequired()
                        || !CurrencyHandler.takePayment(sender, CurrencyHandler.getGoldCurrency(), nextLevel.getUpgradeCost())) {
                    return;
                }
            }

            // The task of the new level counts the blocks dug on it.
            levelBlocks.setLevel(nextLevel.getId());
            levelBlocks.setBlocks(0);
            // currentLevel and nextLevel advance together; nextLevel becomes what
            // GeneratorMineManager.getNextLevel gives for the new level, which the check above
            // treats as the end when it is null or a GeneratorLevelEmpty.
            statistic.currentLevel = nextLevel;
            statistic.nextLevel = GeneratorMineManager.getNextLevel(statistic.currentMine, nextLevel);
            gen.func_70296_d();
            // Runs after every statistic field has moved to the new level and after func_70296_d.
            gen.redrawQueue(sender);

            // Sends the upgraded state so the screen shows the new level and its zeroed block
            // count.
            SyncGenS2C.of(gen).sendToPlayer(sender);
        });
    }

}
