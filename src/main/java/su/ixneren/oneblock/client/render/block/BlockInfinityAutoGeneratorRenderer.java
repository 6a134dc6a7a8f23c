/*
 * Draws the infinity auto generator in inventories the same way, with an infinity tile that takes
 * no tier, and answers to the infinity render id.
 */
package su.ixneren.oneblock.client.render.block;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.oneblock.client.render.RenderHandler;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

public class BlockInfinityAutoGeneratorRenderer extends BlockAutoGeneratorRenderer {

    @Override
    protected TileEntity createTile(Block block) {
        return new InfinityAutoGeneratorTileEntity();
    }

    @Override
    public int getRenderId() {
        return RenderHandler.renderInfinityBlockId;
    }

}
