// Stand-in for Applied Energistics 2 (ME storage networks): the storage of a network.
package appeng.api.networking.storage;

import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEItemStack;

public interface IStorageGrid {
    IMEInventory<IAEItemStack> getItemInventory();
}
