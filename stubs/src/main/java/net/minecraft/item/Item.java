// Stand-in for Minecraft 1.7.10 (the host): an item type with its settings and use hooks.
package net.minecraft.item;

import java.util.List;

import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = GameData.getItemRegistry();

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private String field_77774_bZ;
    private CreativeTabs field_77701_a;
    protected String field_111218_cA;

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    /** The item registered with the block (its ItemBlock), or null. */
    public static Item func_150898_a(Block block) {
        if (block == null) return null;
        int id = Block.func_149682_b(block);
        return id < 0 ? null : func_150899_d(id);
    }

    public Item func_77625_d(int max) {
        this.field_77777_bU = max;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public Item func_111206_d(String texture) {
        this.field_111218_cA = texture;
        return this;
    }

    /** Without language files the display name is the translation key. */
    public String func_77653_i(ItemStack stack) {
        // Minecraft instead translates this key through the loaded language files and trims the
        // result, but this stub returns the key with ".name" appended.
        return func_77667_c(stack) + ".name";
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) {
        return false;
    }

    @Override
    public String toString() {
        String name = field_150901_e.func_148750_c(this);
        return name != null ? name : getClass().getSimpleName();
    }
}
