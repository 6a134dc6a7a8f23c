// Stand-in for Applied Energistics 2 (ME storage networks): the one network every machine proxy joins,
// an item store that accepts or refuses injected items as the host sets it.
package appeng.me;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import java.util.ArrayList;
import java.util.List;

public final class MENetwork implements IStorageGrid, IMEInventory<IAEItemStack> {

    public static final MENetwork INSTANCE = new MENetwork();

    /** Set by the host: false means no machine reaches a network (getStorage throws GridAccessException). */
    public volatile boolean connected = true;
    /** Set by the host: false means the network refuses every item. */
    public volatile boolean accepting = true;
    /** Set by the host: how many items the network holds at most. */
    public volatile long capacity = Long.MAX_VALUE;

    private final List<AEItemStack> stored = new ArrayList<>();

    private MENetwork() {
    }

    @Override
    public IMEInventory<IAEItemStack> getItemInventory() {
        return this;
    }

    @Override
    public synchronized IAEItemStack injectItems(IAEItemStack input, Actionable mode, BaseActionSource source) {
        if (input == null || input.getStackSize() <= 0) {
            return null;
        }
        AEItemStack in = (AEItemStack) input;
        long room = accepting ? Math.max(0, capacity - storedCount()) : 0;
        long accepted = Math.min(room, in.getStackSize());
        if (accepted > 0 && mode == Actionable.MODULATE) {
            AEItemStack same = null;
            for (AEItemStack s : stored) {
                if (s.isSameKind(in)) {
                    same = s;
                    break;
                }
            }
            if (same == null) {
                stored.add(in.withSize(accepted));
            } else {
                same.add(accepted);
            }
        }
        return accepted == in.getStackSize() ? null : in.withSize(in.getStackSize() - accepted);
    }

    /** For the host: what the network holds. */
    public synchronized List<IAEItemStack> getStoredItems() {
        return new ArrayList<>(stored);
    }

    public synchronized long storedCount() {
        long n = 0;
        for (AEItemStack s : stored) {
            n += s.getStackSize();
        }
        return n;
    }

    /** For the host: empties the network and sets it back to connected and accepting without limit. */
    public synchronized void reset() {
        stored.clear();
        connected = true;
        accepting = true;
        capacity = Long.MAX_VALUE;
    }
}
