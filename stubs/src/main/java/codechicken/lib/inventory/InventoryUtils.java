// Stand-in for CodeChickenLib (inventory helpers): puts a stack into an inventory, first onto equal
// stacks, then into empty slots, as far as each slot accepts it; a sided inventory is entered from
// side 0 (its slots for that side, where it allows the insert). Drops a stack into the world.
package codechicken.lib.inventory;

import codechicken.lib.vec.Vector3;
import java.util.Objects;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public final class InventoryUtils {

    private InventoryUtils() {
    }

    /**
     * Inserts the stack (the given stack is not changed) and returns how many items did not fit.
     * With simulate set, the inventory is not changed either.
     */
    public static int insertItem(IInventory inv, ItemStack stack, boolean simulate) {
        if (stack == null || stack.func_77973_b() == null) {
            return 0;
        }
        int left = stack.field_77994_a;
        ISidedInventory sided = inv instanceof ISidedInventory ? (ISidedInventory) inv : null;
        int size = sided != null ? sided.func_94128_d(0).length : inv.func_70302_i_();
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int i = 0; i < size && left > 0; i++) {
                int slot = sided != null ? sided.func_94128_d(0)[i] : i;
                ItemStack inSlot = inv.func_70301_a(slot);
                if (pass == 0 ? inSlot == null || !canStack(inSlot, stack) : inSlot != null) {
                    continue;
                }
                if (!inv.func_94041_b(slot, stack) || sided != null && !sided.func_102007_a(slot, stack, 0)) {
                    continue;
                }
                int limit = Math.min(inv.func_70297_j_(), stack.func_77976_d());
                int present = inSlot == null ? 0 : inSlot.field_77994_a;
                int moved = Math.min(left, limit - present);
                if (moved <= 0) {
                    continue;
                }
                left -= moved;
                if (!simulate) {
                    ItemStack put = stack.func_77946_l();
                    put.field_77994_a = present + moved;
                    inv.func_70299_a(slot, put);
                }
            }
        }
        if (!simulate && left != stack.field_77994_a) {
            inv.func_70296_d();
        }
        return left;
    }

    /** Spawns the stack as an item lying at the point. */
    public static void dropItem(ItemStack stack, World world, Vector3 dropLocation) {
        world.func_72838_d(new EntityItem(world, dropLocation.x, dropLocation.y, dropLocation.z, stack));
    }

    private static boolean canStack(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j()
            && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }
}
