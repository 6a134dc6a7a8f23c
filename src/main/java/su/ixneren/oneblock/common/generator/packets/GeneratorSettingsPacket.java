/*
 * Applies a client's edits to a generator's boolean settings on the server. On receipt it moves to
 * the server thread with Invoke.server, finds the generator the sender may open at the given
 * position and stops if there is none. It then writes each sent value whose setting the sender is
 * not blocked from, calls func_70296_d and sends the resulting state back with SyncGenS2C.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.List;
import java.util.Map;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.SyncGenS2C;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

@ElegantPacket
@Value
public class GeneratorSettingsPacket implements ClientToServerPacket {

    PositionData positionData;

    GeneratorSettings settings;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            final GeneratorTileEntity gen = GenUtils.getOpenableGenerator(sender, positionData);
            if (gen == null) {
                return;
            }

            // Values are taken by id; blocked settings keep the generator's value, and ids unknown
            // to the config are ignored by setOrUpdateValue.
            final List<String> blockedSettings = GeneratorGuiServerPacket.getBlockedSettings(sender);
            for (Map.Entry<GeneratorSetting, Boolean> entry : settings.settingsValues.entrySet()) {
                // contains scans the list once per sent entry; an empty list, as without
                // EventHelper, lets every entry through.
                if (!blockedSettings.contains(entry.getKey().getId())) {
                    gen.settings.setOrUpdateValue(entry.getKey().getId(), entry.getValue());
                }
            }
            // Called once after all entries, whether or not any value was written.
            gen.func_70296_d();

            // The reply carries the generator's actual state, so a client whose edits were blocked
            // or ignored sees the kept values.
            SyncGenS2C.of(gen).sendToPlayer(sender);
        });
    }

}
