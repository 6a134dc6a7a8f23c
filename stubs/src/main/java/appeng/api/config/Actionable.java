// Stand-in for Applied Energistics 2 (ME storage networks): whether an operation is done or only tried.
package appeng.api.config;

public enum Actionable {
    MODULATE,
    SIMULATE
}
