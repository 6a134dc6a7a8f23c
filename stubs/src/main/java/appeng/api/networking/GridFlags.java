// Stand-in for Applied Energistics 2 (ME storage networks): what a machine's grid node needs.
package appeng.api.networking;

public enum GridFlags {
    REQUIRE_CHANNEL
}
