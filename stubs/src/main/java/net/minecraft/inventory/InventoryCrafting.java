// Stand-in for Minecraft 1.7.10 (the host): a crafting grid inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] stackList;
    private final int inventoryWidth;
    private final Container eventHandler;

    public InventoryCrafting(Container container, int width, int height) {
        this.stackList = new ItemStack[width * height];
        this.inventoryWidth = width;
        this.eventHandler = container;
    }

    @Override public int func_70302_i_() { return stackList.length; }
    @Override public ItemStack func_70301_a(int slot) { return slot >= stackList.length ? null : stackList[slot]; }

    /**
     * In vanilla, this method and setInventorySlotContents also call the container's
     * onCraftMatrixChanged, so the crafting result updates; this stub never notifies the container
     * it keeps.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack s = stackList[slot];
        if (s == null) return null;
        ItemStack out = s.field_77994_a <= amount ? s : s.func_77979_a(amount);
        if (out == s || s.field_77994_a == 0) stackList[slot] = null;
        return out;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack s = stackList[slot];
        stackList[slot] = null;
        return s;
    }

    @Override public void func_70299_a(int slot, ItemStack stack) { stackList[slot] = stack; }
    @Override public String func_145825_b() { return "container.crafting"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return 64; }
    @Override public void func_70296_d() { }
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_70295_k_() { }
    @Override public void func_70305_f() { }
    @Override public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
