/*
 * Makes a block that cannot be broken, withstands any explosion, renders no model, yields no items
 * and cannot be pushed by pistons.
 */
package su.ixneren.oneblock.common.generator.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import su.ixneren.oneblock.common.creativetabs.OneBlockCreativeTabs;

/**
 * An invisible block that drops nothing and cannot be pushed.
 */
public class FantomBlock extends Block {

    public FantomBlock(Material material, String unlocalizedName) {
        super(material);
        func_149647_a(OneBlockCreativeTabs.ONEBLOCK);
        func_149722_s();
        // Float.MAX_VALUE resistance leaves explosions no power to remove it.
        func_149752_b(Float.MAX_VALUE);
        func_149663_c(unlocalizedName);
    }

    /**
     * Registers no icon.
     */
    @Override
    public void func_149651_a(IIconRegister iconRegister) {}

    /**
     * Both drop paths give nothing: null from the dropped-item lookup here and an empty list from
     * getDrops below.
     */
    @Override
    public Item func_149650_a(int meta, Random rand, int fortune) {
        return null;
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        return new ArrayList<>();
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
    public int func_149645_b() {
        // Render type -1 tells the renderer to draw no model for the block.
        return -1;
    }

    @Override
    public int func_149656_h() {
        // Mobility flag 2 makes pistons unable to push it.
        return 2;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
        // Returning false means the default destroy effects are not suppressed.
        return false;
    }

}
