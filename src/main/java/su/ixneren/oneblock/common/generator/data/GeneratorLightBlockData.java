/*
 * A compact block entry that holds a numeric registry id and a raw meta byte. It resolves the
 * Block from the registry by that id the first time it is asked for, then caches it.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.common.primitives.UnsignedBytes;

import cpw.mods.fml.common.registry.GameData;

import lombok.RequiredArgsConstructor;

import net.minecraft.block.Block;

@RequiredArgsConstructor
public class GeneratorLightBlockData implements IGeneratorBlockData {

    public final short blockId;
    public final byte metaByte;

    private transient Block block;

    public static GeneratorLightBlockData of(short blockId, byte metaByte) {
        return new GeneratorLightBlockData(blockId, metaByte);
    }

    @Override
    public int getMeta() {
        // Reads the byte as unsigned, so a stored -1 yields 255.
        return UnsignedBytes.toInt(this.metaByte);
    }

    @Override
    public Block getBlock() {
        if (block == null) {
            this.block = GameData.getBlockRegistry().func_148754_a(blockId);
        }
        return this.block;
    }
    
}
