/*
 * Client request to buy a booster for a generator. The server checks access, looks the booster up
 * in the upgrade config, takes payment, activates the booster and sends the updated generator back
 * to the buyer. Any failed check ends the request silently, with no change and no reply.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.network.SyncablePacket;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.data.GeneratorUpgrade;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.SyncGenS2C;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

@Data
@EqualsAndHashCode(callSuper = false)
@ElegantPacket
public final class GeneratorBuyBoosterPacket extends SyncablePacket implements ClientToServerPacket {
  private final PositionData positionData;
  private final String boosterId;

  @Override
  public void onReceive(EntityPlayerMP entityPlayerMP) {
    Invoke.server(() -> {
      final GeneratorTileEntity gen = GenUtils.getOpenableGenerator(entityPlayerMP, positionData);
      if (gen == null) {
        return;
      }

      // An id that is not in the upgrade config gives null, and the request is dropped.
      final GeneratorUpgrade upgrade = OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.get(boosterId);
      // The screen offers a booster only while it is not active; buying it again would restart
      // its time, not extend it.
      if (upgrade == null || gen.statistic.isUpgradeActive(upgrade)) {
        return;
      }

      // Boosters are priced in the currency the screen shows on their buttons.
      if (!CurrencyHandler.takePayment(entityPlayerMP, CurrencyHandler.getRubCurrency(), upgrade.getPrice())) {
        return;
      }

      // Activation happens only after payment succeeded, so a failed charge leaves the statistic
      // unchanged; the tile entity is then flagged as changed.
      gen.statistic.activateUpgrade(upgrade);
      gen.func_70296_d();

      // Only the buying player receives the sync.
      SyncGenS2C.of(gen).sendToPlayer(entityPlayerMP);
    });
  }
}
