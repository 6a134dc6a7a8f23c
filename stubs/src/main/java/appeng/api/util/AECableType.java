// Stand-in for Applied Energistics 2 (ME storage networks): the cable look a machine connects with.
package appeng.api.util;

public enum AECableType {
    SMART
}
