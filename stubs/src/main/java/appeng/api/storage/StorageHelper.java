// Stand-in for Applied Energistics 2 (ME storage networks): turns item stacks into network stacks.
package appeng.api.storage;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import net.minecraft.item.ItemStack;

public class StorageHelper {

    public IAEItemStack createItemStack(ItemStack stack) {
        return AEItemStack.create(stack);
    }
}
