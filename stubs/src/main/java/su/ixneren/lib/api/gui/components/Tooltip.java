// Working replacement for metalib (the maker's library): a multi-line tooltip box drawn next to the mouse.
package su.ixneren.lib.api.gui.components;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

/** Lines are drawn top to bottom from (x, y); zLevel only orders it above other drawing. */
public class Tooltip {
    public final GuiScreenMeta screen;
    public final float x, y;
    public final int zLevel;
    public final List<String> text;

    public Tooltip(GuiScreenMeta screen, float x, float y, int zLevel, ArrayList<String> text) {
        this.screen = screen;
        this.x = x;
        this.y = y;
        this.zLevel = zLevel;
        this.text = text;
    }

    public static void draw(GuiScreenMeta screen, float x, float y, int zLevel, ArrayList<String> text) {
        new Tooltip(screen, x, y, zLevel, text).draw();
    }

    public void draw() {
        float fontSize = ScaleManager.get(22), lineHeight = ScaleManager.get(30), padding = ScaleManager.get(10);
        float width = 0;
        for (String line : text)
            width = Math.max(width, CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, line, fontSize));
        RenderUtils.drawColoredRect(x, y, x + width + padding * 2, y + lineHeight * text.size() + padding * 2, new Color(0x100010), 0.9f);
        float lineY = y + padding;
        for (String line : text) {
            CustomFontRenderer.drawString(FontTypes.minecraftRus, line, x + padding, lineY, fontSize, 0xFFFFFF, PlaceType.DEFAULT);
            lineY += lineHeight;
        }
    }
}
