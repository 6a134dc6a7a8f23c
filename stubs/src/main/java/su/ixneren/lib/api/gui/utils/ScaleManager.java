// Working replacement for metalib (the maker's library): scales 1920x1080 design units to the current display size.
package su.ixneren.lib.api.gui.utils;

/**
 * Screens are laid out in a 1920-unit-wide design; {@link #get(float)} turns design units into
 * display pixels. GuiScreenMeta updates the size from the display each frame.
 */
public final class ScaleManager {
    public static final float DESIGN_WIDTH = 1920f;
    public static final float DESIGN_HEIGHT = 1080f;

    public static int screenWidth = 1920;
    public static int screenHeight = 1080;
    public static int screenCenterX = 960;
    public static int screenCenterY = 540;
    private static float scale = 1f;

    private ScaleManager() {
    }

    public static void update(int width, int height) {
        if (width <= 0 || height <= 0)
            return;
        screenWidth = width;
        screenHeight = height;
        screenCenterX = width / 2;
        screenCenterY = height / 2;
        scale = Math.min(width / DESIGN_WIDTH, height / DESIGN_HEIGHT);
    }

    public static float get(float designUnits) {
        return designUnits * scale;
    }
}
