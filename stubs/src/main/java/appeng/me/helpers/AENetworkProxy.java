// Stand-in for Applied Energistics 2 (ME storage networks): a tile's link to the network; it has a node
// while it is ready and valid, and reaches the storage of the one stand-in network (MENetwork).
package appeng.me.helpers;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.storage.IStorageGrid;
import appeng.me.GridAccessException;
import appeng.me.MENetwork;
import java.util.Arrays;
import java.util.EnumSet;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AENetworkProxy {

    private final IGridProxyable host;
    private final String name;
    private final ItemStack visual;
    private final boolean worldBound;
    private final EnumSet<GridFlags> flags = EnumSet.noneOf(GridFlags.class);
    private boolean ready;
    private boolean valid = true;
    private IGridNode node;

    public AENetworkProxy(IGridProxyable host, String name, ItemStack visual, boolean worldBound) {
        this.host = host;
        this.name = name;
        this.visual = visual;
        this.worldBound = worldBound;
    }

    public void setFlags(GridFlags... requirements) {
        flags.clear();
        flags.addAll(Arrays.asList(requirements));
    }

    public boolean isReady() {
        return ready;
    }

    public void onReady() {
        ready = true;
        if (valid && node == null) {
            node = new IGridNode() {
                @Override
                public String toString() {
                    return "node " + name + " of " + host.getClass().getName();
                }
            };
        }
    }

    public void invalidate() {
        valid = false;
        ready = false;
        node = null;
    }

    public void validate() {
        valid = true;
    }

    public void onChunkUnload() {
        ready = false;
        node = null;
    }

    public IGridNode getNode() {
        return node;
    }

    /** The network's storage; throws when this proxy has no node or the host disconnected the network. */
    public IStorageGrid getStorage() throws GridAccessException {
        if (node == null || !MENetwork.INSTANCE.connected) {
            throw new GridAccessException();
        }
        return MENetwork.INSTANCE;
    }

    /** The stand-in node keeps no saved state. */
    public void readFromNBT(NBTTagCompound data) {
    }

    /** The stand-in node keeps no saved state. */
    public void writeToNBT(NBTTagCompound data) {
    }
}
