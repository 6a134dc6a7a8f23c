/*
 * A common view of a block entry: its resolved Block and its metadata.
 */
package su.ixneren.oneblock.common.generator.data;

import net.minecraft.block.Block;

public interface IGeneratorBlockData {

    Block getBlock();

    int getMeta();

}
