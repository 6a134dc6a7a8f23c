/*
 * Carries a generator's position, statistic and settings to the client. of() takes the tile's
 * current objects. On receipt the client finds the generator at that position and replaces both
 * fields wholesale. RequestSyncGeneratorQueueC2S sends it just before the queue.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.GeneratorStatistic;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Server-to-client packet that brings a generator's statistic and settings up to date.
 */
@ElegantPacket
@Value
public class SyncGenS2C implements ServerToClientPacket {

    PositionLightData position;
    GeneratorStatistic statistic;
    GeneratorSettings settings;

    public static SyncGenS2C of(GeneratorTileEntity gen) {
        return new SyncGenS2C(PositionLightData.of(gen), gen.statistic, gen.settings);
    }

    @Override
    public void onReceive(Minecraft mc) {
        GeneratorTileEntity gen = GenUtils.getGenerator(mc.field_71441_e, position);

        // When no generator is found at the position, the packet changes nothing.
        if (gen != null) {
            gen.statistic = statistic;
            gen.settings = settings;
        }
    }

}
