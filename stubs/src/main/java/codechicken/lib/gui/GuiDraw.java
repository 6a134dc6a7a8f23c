// Stand-in for CodeChickenLib (GUI drawing helpers): there is no GL here, so drawing does nothing, but the
// texture last bound and the tooltip text drawn are kept for the host to print.
package codechicken.lib.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public final class GuiDraw {

    private static final int TEXT_LIMIT = 256;

    /** The texture bound last. */
    public static ResourceLocation boundTexture;
    /** The lines drawn as tips, oldest first (at most the last 256); the host reads and clears it. */
    public static final List<String> drawnText = new ArrayList<>();

    private GuiDraw() {
    }

    public static void changeTexture(ResourceLocation texture) {
        boundTexture = texture;
    }

    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
    }

    public static void drawMultilineTip(int x, int y, List<String> lines) {
        drawnText.addAll(lines);
        while (drawnText.size() > TEXT_LIMIT) {
            drawnText.remove(0);
        }
    }
}
