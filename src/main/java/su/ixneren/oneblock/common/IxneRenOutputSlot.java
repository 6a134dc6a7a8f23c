package su.ixneren.oneblock.common;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot that takes no items through its acceptance check.
 */
class IxneRenOutputSlot extends Slot {
    final IxneRenContainer owner;

    IxneRenOutputSlot(IxneRenContainer label, IInventory stacks, int index, int x, int y) {
        super(stacks, index, x, y);
        owner = label;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Rejects every stack, including null.
        return false;
    }
}
