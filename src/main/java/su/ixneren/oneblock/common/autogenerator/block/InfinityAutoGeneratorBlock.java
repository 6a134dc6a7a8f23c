/*
 * Keeps the auto generator block's placement, window and drop handling. It passes a null tier,
 * creates an InfinityAutoGeneratorTileEntity and answers with the infinity render id.
 */
package su.ixneren.oneblock.common.autogenerator.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.oneblock.client.render.RenderHandler;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

/**
 * The infinity auto generator: no tier, its own tile and its own renderer.
 */
public class InfinityAutoGeneratorBlock extends AutoGeneratorBlock {

    public InfinityAutoGeneratorBlock(Material material, String name, float hardness) {
        // The null tier is never read here, since this block's own tile creation takes none.
        super(material, name, hardness, null);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new InfinityAutoGeneratorTileEntity();
    }

    @Override
    public int func_149645_b() {
        return RenderHandler.renderInfinityBlockId;
    }

}
