// Stand-in for Applied Energistics 2 (ME storage networks): an item stack as the network counts it.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {

    /** A new ItemStack of this item and count. */
    ItemStack getItemStack();

    long getStackSize();
}
