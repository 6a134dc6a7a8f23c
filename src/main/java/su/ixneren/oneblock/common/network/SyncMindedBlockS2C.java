/*
 * Carries mining progress from server to client and writes it into the client's copy of a
 * generator's statistics. If GenUtils.getGenerator finds no generator at the position, nothing
 * changes; if unlockedMines has no entry for the mine id, only the total is set.
 */
package su.ixneren.oneblock.common.network;

import com.google.common.primitives.UnsignedBytes;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.oneblock.common.generator.data.GeneratorLevelBlocks;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Пакет для синхронизации количества добытых блоков генератора.
 **/
@ElegantPacket
@Value
public class SyncMindedBlockS2C implements ServerToClientPacket {
    PositionLightData position;
    int totalBlocksMinded;

    byte currentMineIdByte;
    int currentMineBlocks;

    @Override
    public void onReceive(Minecraft mc) {
        GeneratorTileEntity gen = GenUtils.getGenerator(mc.field_71441_e, position);

        if (gen != null) {
            gen.statistic.blocksMined = totalBlocksMinded;

            // UnsignedBytes.toInt reads the id as 0 to 255, so a byte of -1 looks up key 255
            // rather than -1.
            GeneratorLevelBlocks generatorLevelBlocks = gen.statistic.unlockedMines.get(UnsignedBytes.toInt(currentMineIdByte));

            if (generatorLevelBlocks != null) {
                generatorLevelBlocks.blocks = currentMineBlocks;
            }
        }
    }
}
