/*
 * A slot for an AutoGeneratorContainer whose func_75214_a rejects every stack whatever its item,
 * and which keeps the container it was built for as owner.
 */
package su.ixneren.oneblock.common;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;

class IxneRenOutputSlot extends Slot {
    final AutoGeneratorContainer owner;

    IxneRenOutputSlot(AutoGeneratorContainer container, IInventory stacks, int index, int x, int y) {
        super(stacks, index, x, y);
        owner = container;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
