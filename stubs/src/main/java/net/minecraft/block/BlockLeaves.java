// Stand-in for Minecraft 1.7.10 (the host): leaves, which drop nothing when broken but give themselves when sheared.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IShearable;

public class BlockLeaves extends Block implements IShearable {
    public BlockLeaves() {
        super(Material.field_151584_j);
    }

    /**
     * Drops nothing, unlike Minecraft's leaves, which drop a sapling by chance.
     */
    @Override
    public Item func_149650_a(int meta, Random rand, int fortune) {
        return null;
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, int x, int y, int z) {
        return true;
    }

    @Override
    public ArrayList<ItemStack> onSheared(ItemStack item, IBlockAccess world, int x, int y, int z, int fortune) {
        ArrayList<ItemStack> ret = new ArrayList<>();
        ret.add(new ItemStack(this, 1, world.func_72805_g(x, y, z) & 3));
        return ret;
    }
}
