/*
 * Handles a client's request to unlock a mine in a generator, paid either in gems or in gold. On
 * the server thread it finds the generator the sender may open, and stops if the mine id is
 * unknown or already unlocked. The gem path charges the fast unlock cost; the gold path first
 * checks total blocks mined and then charges the unlock cost. Only once payment succeeds does it
 * record the mine, switch the generator to it and send the new state back.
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
import su.ixneren.oneblock.common.generator.data.GeneratorLevelBlocks;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.SyncGenS2C;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

@ElegantPacket
@Value
@EqualsAndHashCode(callSuper = false)
public class GeneratorUnlockMinePacket extends SyncablePacket implements ClientToServerPacket {

    PositionData positionData;

    /**
     * true picks the gem price, false the gold price with its blocks requirement.
     */
    boolean fastUnlock;

    /**
     * Looked up with GeneratorMineManager.getMineById and used as the key in
     * statistic.unlockedMines.
     */
    int mineId;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            final GeneratorTileEntity gen = GenUtils.getOpenableGenerator(sender, positionData);
            if (gen == null) {
                return;
            }

            final GeneratorStatistic statistic = gen.statistic;
            final GeneratorMine mine = GeneratorMineManager.getMineById(mineId);
            // An already unlocked mine returns before any payment, so a repeated packet for the
            // same mine is not charged again.
            if (mine == null || statistic.unlockedMines.containsKey(mineId)) {
                return;
            }

            // Each branch returns with nothing changed when its check fails; on the gold branch
            // the blocks check runs first and short-circuits, so a player short of blocks is never
            // charged.
            if (fastUnlock) {
                // The gem unlock skips the blocks requirement.
                if (!CurrencyHandler.takePayment(sender, CurrencyHandler.getGemCurrency(), mine.getFastUnlockCost())) {
                    return;
                }
            } else {
                // The gold unlock needs the blocks dug in total.
                if (statistic.blocksMined < mine.getBlocksRequired()
                        || !CurrencyHandler.takePayment(sender, CurrencyHandler.getGoldCurrency(), mine.getUnlockCost())) {
                    return;
                }
            }

            // A new mine starts at level 1 with no blocks, as GeneratorStatistic.of starts mine 1,
            // and becomes the current mine: the screen shows the current levels for the unlocked
            // mine it has selected.
            statistic.unlockedMines.put(mineId, new GeneratorLevelBlocks(1, 0));
            // Runs after the put, so the mine is already in unlockedMines when changeMine is
            // called.
            gen.changeMine(mine, sender);

            // Sends the state after the unlock and mine switch, so the screen shows the new mine.
            SyncGenS2C.of(gen).sendToPlayer(sender);
        });
    }

}
