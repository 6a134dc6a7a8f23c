// Stand-in for Minecraft 1.7.10 (the host): a player's 36 main slots (0-8 hotbar) and 4 armour slots, the selected slot and the stack held by the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack field_70457_g;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public void func_70437_b(ItemStack stack) {
        field_70457_g = stack;
    }

    public ItemStack func_70445_o() {
        return field_70457_g;
    }

    /**
     * Stores the stack: first onto equal stacks, then into empty slots. The stack's size drops by what was stored;
     * returns true when anything was stored.
     */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike the host, a creative player's leftover is never discarded and counted as stored,
        // and a newly placed stack gets no pickup animation.
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
        int before = stack.field_77994_a;
        int limit = Math.min(stack.func_77976_d(), func_70297_j_());
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack) && s.field_77994_a < limit) {
                int move = Math.min(limit - s.field_77994_a, stack.field_77994_a);
                s.field_77994_a += move;
                stack.field_77994_a -= move;
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                int move = Math.min(limit, stack.field_77994_a);
                ItemStack put = stack.func_77946_l();
                put.field_77994_a = move;
                field_70462_a[i] = put;
                stack.field_77994_a -= move;
            }
        }
        if (stack.field_77994_a != before) func_70296_d();
        return stack.field_77994_a < before;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length + 4;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        if (slot >= field_70462_a.length) return field_70460_b[slot - field_70462_a.length];
        return field_70462_a[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack s = func_70301_a(slot);
        if (s == null) return null;
        if (s.field_77994_a <= amount) {
            func_70299_a(slot, null);
            return s;
        }
        ItemStack split = s.func_77979_a(amount);
        if (s.field_77994_a == 0) func_70299_a(slot, null);
        return split;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        func_70299_a(slot, null);
        return s;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= field_70462_a.length) field_70460_b[slot - field_70462_a.length] = stack;
        else field_70462_a[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        field_70459_e = true;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L && player.func_70092_e(field_70458_d.field_70165_t, field_70458_d.field_70163_u,
            field_70458_d.field_70161_v) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

}
