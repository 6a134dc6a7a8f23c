// Stand-in for Applied Energistics 2 (ME storage networks): a machine's place in the network.
package appeng.api.networking;

public interface IGridNode {
}
