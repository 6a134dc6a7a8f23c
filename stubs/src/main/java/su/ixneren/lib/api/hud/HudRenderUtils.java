// Working replacement for metalib (the maker's library): unit conversion for world-space HUD panels.
package su.ixneren.lib.api.hud;

public final class HudRenderUtils {
    private HudRenderUtils() {
    }

    /** A size given in design units, divided by the panel's divisor. */
    public static float get(float value, float divisor) {
        return value / divisor;
    }
}
