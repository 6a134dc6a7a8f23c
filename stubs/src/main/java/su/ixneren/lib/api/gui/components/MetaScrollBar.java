// Working replacement for metalib (the maker's library): a vertical scroll bar for content taller than its area.
package su.ixneren.lib.api.gui.components;

import java.awt.Color;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;

/**
 * {@link #draw} takes the bar's box, the content height and the scrolled area's box; the scroll
 * (0 .. content height - bar height) moves with the wheel while the mouse is over the area, and
 * jumps to a click on the bar's track.
 */
public class MetaScrollBar {
    /** Pixels moved per wheel notch (120 units of wheel). */
    public static final float WHEEL_STEP = 40f;

    private final GuiScreenMeta screen;
    private final int layer;
    private float currentScroll;
    private float maxScroll;
    private float barX, barY, barWidth, barHeight;
    private float areaX, areaY, areaWidth, areaHeight;

    public MetaScrollBar(GuiScreenMeta screen, int layer) {
        this.screen = screen;
        this.layer = layer;
    }

    public float getCurrentScroll() {
        return currentScroll;
    }

    public void setCurrentScroll(float scroll) {
        currentScroll = Math.max(0f, Math.min(scroll, maxScroll));
    }

    public void draw(float x, float y, float width, float height, float contentHeight,
                     float areaX, float areaY, float areaWidth, float areaHeight) {
        this.barX = x;
        this.barY = y;
        this.barWidth = width;
        this.barHeight = height;
        this.areaX = areaX;
        this.areaY = areaY;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        this.maxScroll = Math.max(0f, contentHeight - height);
        setCurrentScroll(currentScroll);
        if (maxScroll <= 0f)
            return;
        float thumbHeight = Math.max(height * height / contentHeight, width);
        float thumbY = y + (height - thumbHeight) * (currentScroll / maxScroll);
        RenderUtils.drawColoredRect(x, y, x + width, y + height, Color.BLACK, 0.5f);
        RenderUtils.drawColoredRect(x, thumbY, x + width, thumbY + thumbHeight, Color.GRAY, 1f);
    }

    public void handleMouseInput(int wheel) {
        if (wheel == 0 || maxScroll <= 0f)
            return;
        if (!screen.isHover(areaX, areaY, areaWidth, areaHeight, layer))
            return;
        setCurrentScroll(currentScroll - wheel / 120f * WHEEL_STEP);
    }

    public void mouseClicked(int x, int y, int button) {
        if (button != 0 || maxScroll <= 0f || screen.layer != layer)
            return;
        if (x >= barX && x <= barX + barWidth && y >= barY && y <= barY + barHeight)
            setCurrentScroll((y - barY) / barHeight * maxScroll);
    }
}
