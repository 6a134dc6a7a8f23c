/*
 * Makes the generator block, which cannot be broken or blown up and gives no light. It creates a
 * GeneratorTileEntity for each placement and drops nothing.
 */
package su.ixneren.oneblock.common.generator.block;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.oneblock.common.creativetabs.OneBlockCreativeTabs;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

/**
 * The generator: it holds a GeneratorTileEntity, drops nothing, and is two blocks tall, so its
 * bounds cover the generated block above it.
 */
public class GeneratorBlock extends Block implements ITileEntityProvider {

    public static int renderId;

    public GeneratorBlock(Material material, String unlocalizedName) {
        super(material);
        func_149647_a(OneBlockCreativeTabs.ONEBLOCK);
        // Light value 0: the block emits no light.
        func_149715_a(0);
        func_149722_s();
        func_149752_b(Float.MAX_VALUE);
        func_149663_c(unlocalizedName);
        // A max Y of 2.0 makes the box two blocks tall: placed at y, it spans y to y+2, so the
        // block above lies inside it.
        func_149676_a(0.0f, 0.0f, 0.0f, 1.0f, 2.0f, 1.0f);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new GeneratorTileEntity();
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        return new ArrayList<>();
    }

}
