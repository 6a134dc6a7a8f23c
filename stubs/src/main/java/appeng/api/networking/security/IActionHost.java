// Stand-in for Applied Energistics 2 (ME storage networks): a machine that acts on the network.
package appeng.api.networking.security;

import appeng.api.networking.IGridNode;

public interface IActionHost {
    IGridNode getActionableNode();
}
