package su.ixneren.oneblock.common.generator.packets;

import com.gamerforea.eventhelper.util.EventUtils;

import cpw.mods.fml.common.Loader;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.SyncGenS2C;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Client-to-server packet carrying only a block position. Its one field goes on the wire as dim,
 * x, y, z, in that order.
 */
@ElegantPacket
@Value
public class GeneratorGuiServerPacket implements ClientToServerPacket {

    PositionData positionData;

    /**
     * Ids of the settings whose accessPermission the player lacks. Without EventHelper, as in
     * GeneratorTileEntity.canBeAccessed, nothing is checked and nothing is blocked.
     */
    static List<String> getBlockedSettings(EntityPlayer player) {
        List<String> blocked = new ArrayList<>();
        if (Loader.isModLoaded("EventHelper")) {
            for (GeneratorSetting setting : OneBlockConfigs.GENERATOR_SETTINGS_CONFIG.getData().settingTypes.values()) {
                if (!EventUtils.hasPermission(player, setting.getAccessPermission())) {
                    blocked.add(setting.getId());
                }
            }
        }
        return blocked;
    }

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            final GeneratorTileEntity gen = GenUtils.getOpenableGenerator(sender, positionData);
            // A player out of reach, or one the protection check refuses, gets no screen.
            if (gen == null) {
                return;
            }

            // The current data goes first, so the screen opens on it.
            SyncGenS2C.of(gen).sendToPlayer(sender);
            new GeneratorGuiClientPacket(positionData, getBlockedSettings(sender)).sendToPlayer(sender);
        });
    }

}
