// Stand-in for FML 1.7.10 (the host): listener priorities, called from first (HIGHEST) to last (LOWEST).
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
