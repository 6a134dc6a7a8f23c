// Stand-in for Applied Energistics 2 (ME storage networks): a tile that joins the network through a proxy.
package appeng.me.helpers;

import appeng.api.networking.IGridNode;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import net.minecraftforge.common.util.ForgeDirection;

public interface IGridProxyable {

    AENetworkProxy getProxy();

    DimensionalCoord getLocation();

    void gridChanged();

    IGridNode getGridNode(ForgeDirection dir);

    AECableType getCableConnectionType(ForgeDirection dir);

    void securityBreak();
}
