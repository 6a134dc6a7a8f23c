// Stand-in for Minecraft 1.7.10 (the host): a stack of an item with size, damage and an NBT tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public int field_77994_a;
    private Item field_151002_e;
    public NBTTagCompound field_77990_d;
    private int field_77991_e;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int size) { this(block, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.field_77991_e = Math.max(damage, 0);
    }

    private ItemStack() {
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.func_77963_c(tag);
        return stack.field_151002_e != null ? stack : null;
    }

    public void func_77963_c(NBTTagCompound tag) {
        field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        field_77994_a = tag.func_74771_c("Count");
        field_77991_e = Math.max(tag.func_74765_d("Damage"), 0);
        field_77990_d = tag.func_74764_b("tag") ? (NBTTagCompound) tag.func_74775_l("tag").func_74737_b() : null;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public Item func_77973_b() { return field_151002_e; }

    public int func_77960_j() { return field_77991_e; }

    public void func_77964_b(int damage) { field_77991_e = Math.max(damage, 0); }

    /**
     * Vanilla would throw on a null item; this stub answers 64.
     */
    public int func_77976_d() { return field_151002_e == null ? 64 : field_151002_e.func_77639_j(); }

    /**
     * Vanilla also treats a damaged damageable item as not stackable; this stub checks only the
     * max stack size.
     */
    public boolean func_77985_e() { return func_77976_d() > 1; }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public static ItemStack func_77944_b(ItemStack stack) { return stack == null ? null : stack.func_77946_l(); }

    public boolean func_77942_o() { return field_77990_d != null; }

    public NBTTagCompound func_77978_p() { return field_77990_d; }

    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public NBTTagList func_77986_q() {
        return field_77990_d == null ? null : field_77990_d.func_150295_c("ench", 10);
    }

    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_74764_b("display")) {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_74764_b("Name")) return display.func_74779_i("Name");
        }
        return field_151002_e == null ? "" : field_151002_e.func_77653_i(this);
    }

    public ItemStack func_77957_a(World world, EntityPlayer player) {
        return field_151002_e.func_77659_a(this, world, player);
    }

    /**
     * Vanilla also adds to the player's use statistics when the item's onItemUse succeeds; this
     * stub only calls the item.
     */
    public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return field_151002_e.func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    public void func_150999_a(World world, Block block, int x, int y, int z, EntityPlayer player) {
        field_151002_e.func_150894_a(this, world, block, x, y, z, player);
    }

    /** The tooltip lines: the name, the item's own lines, then whatever ItemTooltipEvent listeners add. */
    @SideOnly(Side.CLIENT)
    public List func_82840_a(EntityPlayer player, boolean advanced) {
        // Vanilla also adds enchantment, lore and attribute modifier lines, plus the numeric id
        // and durability for advanced tooltips; none of these appear in this stub.
        List<String> list = new ArrayList<>();
        list.add(func_82833_r());
        field_151002_e.func_77624_a(this, player, list, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, advanced));
        return list;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
