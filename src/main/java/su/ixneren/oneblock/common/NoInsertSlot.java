/*
 * A container slot that turns away every stack offered to its item check, and keeps the container
 * it was created for.
 */
package su.ixneren.oneblock.common;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;

class NoInsertSlot extends Slot {
    final AutoGeneratorContainer container;

    NoInsertSlot(final AutoGeneratorContainer container, final IInventory inventory, final int index, final int x, final int y) {
        super(inventory, index, x, y);
        this.container = container;
    }

    /**
     * Always false, whatever the stack, null included.
     */
    public boolean func_75214_a(final ItemStack itemStack) {
        return false;
    }
}
