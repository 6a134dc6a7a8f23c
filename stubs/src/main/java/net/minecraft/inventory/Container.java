// Stand-in for Minecraft 1.7.10 (the host): a container of slots with listeners, change detection, merging and clicks.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public void func_75132_a(ICrafting crafter) {
        if (field_75149_d.contains(crafter)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        field_75149_d.add(crafter);
        crafter.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public List func_75138_a() {
        List list = new ArrayList();
        for (Object o : field_75151_b) list.add(((Slot) o).func_75211_c());
        return list;
    }

    /** Sends every slot whose stack changed since the last call to the listeners. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = ((Slot) field_75151_b.get(i)).func_75211_c();
            ItemStack last = (ItemStack) field_75153_a.get(i);
            if (!ItemStack.func_77989_b(last, now)) {
                ItemStack copy = now == null ? null : now.func_77946_l();
                field_75153_a.set(i, copy);
                for (Object c : field_75149_d) ((ICrafting) c).func_71111_a(this, i, copy);
            }
        }
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    public void func_75141_a(int index, ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /**
     * A click: mode 0 picks up / places / swaps with the cursor (button 0 all, button 1 half or one),
     * mode 1 (shift) moves the slot through transferStackInSlot until it stops changing.
     */
    public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (mode == 1) {
            if (index < 0) return null;
            Slot slot = (Slot) field_75151_b.get(index);
            if (slot == null || !slot.func_82869_a(player)) return null;
            ItemStack result = func_82846_b(player, index);
            if (result != null) {
                ItemStack before = result.func_77946_l();
                // Vanilla repeats the whole shift click through retrySlotClick while the slot
                // keeps the same item, with no limit; this stub repeats only transferStackInSlot,
                // at most 64 times.
                for (int guard = 0; guard < 64; guard++) {
                    ItemStack now = slot.func_75211_c();
                    if (now == null || now.func_77973_b() != before.func_77973_b()) break;
                    ItemStack again = func_82846_b(player, index);
                    if (again == null) break;
                }
            }
            return result;
        }
        // Vanilla also handles a click outside the window (index -999) by dropping the cursor
        // stack, and handles modes 2 to 6 (hotbar swap, pick block, drop, drag, double click);
        // here these all return null and change nothing.
        if (mode != 0 || index < 0) return null;
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null) return null;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack cursor = inv.func_70445_o();
        ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
        if (inSlot == null) {
            if (cursor != null && slot.func_75214_a(cursor)) {
                int amount = button == 0 ? cursor.field_77994_a : 1;
                amount = Math.min(amount, slot.func_75219_a());
                slot.func_75215_d(cursor.func_77979_a(amount));
                if (cursor.field_77994_a == 0) inv.func_70437_b(null);
            }
        } else if (slot.func_82869_a(player)) {
            if (cursor == null) {
                int amount = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                ItemStack taken = slot.func_75209_a(amount);
                inv.func_70437_b(taken);
                if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, taken);
            } else if (slot.func_75214_a(cursor)) {
                if (inSlot.func_77969_a(cursor) && ItemStack.func_77970_a(inSlot, cursor)) {
                    int room = Math.min(slot.func_75219_a(), inSlot.func_77976_d()) - inSlot.field_77994_a;
                    int amount = Math.min(button == 0 ? cursor.field_77994_a : 1, room);
                    if (amount > 0) {
                        cursor.func_77979_a(amount);
                        inSlot.field_77994_a += amount;
                        if (cursor.field_77994_a == 0) inv.func_70437_b(null);
                        slot.func_75218_e();
                    }
                } else if (cursor.field_77994_a <= slot.func_75219_a()) {
                    slot.func_75215_d(cursor);
                    inv.func_70437_b(inSlot);
                }
            }
        }
        func_75142_b();
        return result;
    }

    /** Hands a stack still on the cursor back to the player's inventory (or drops it). */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack cursor = inv.func_70445_o();
        if (cursor != null) {
            // Vanilla drops the whole cursor stack at the player; this stub first puts what fits
            // into the inventory and drops only the rest.
            inv.func_70441_a(cursor);
            if (cursor.field_77994_a > 0) player.func_71019_a(cursor, false);
            inv.func_70437_b(null);
        }
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Moves the stack into slots start..end-1 (backwards when reverse): first onto equal stacks, then into the
     * first empty slot. Returns true when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            int i = reverse ? end - 1 : start;
            while (stack.field_77994_a > 0 && (reverse ? i >= start : i < end)) {
                Slot slot = (Slot) field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                if (there != null && there.func_77973_b() == stack.func_77973_b()
                    && (!stack.func_77973_b().func_77614_k() || stack.func_77960_j() == there.func_77960_j())
                    && ItemStack.func_77970_a(stack, there)) {
                    int total = there.field_77994_a + stack.field_77994_a;
                    if (total <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        there.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (there.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - there.field_77994_a;
                        there.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = (Slot) field_75151_b.get(i);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    public void func_75137_b(int id, int value) {
    }
}
