// Working replacement for metalib (the maker's library): coloured buttons for GuiScreenMeta screens; each returns whether it is hovered.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.handlers.currency.Currency;

public final class ButtonRenderUtils {
    private ButtonRenderUtils() {
    }

    /** A flat button in one colour, lighter when hovered is set. */
    public static boolean drawButton(GuiScreenMeta screen, float x, float y, float width, float height, int layer, Color color, boolean hovered) {
        boolean over = hovered && screen.isHover(x, y, width, height, layer);
        RenderUtils.drawColoredRect(x, y, x + width, y + height, over ? color.brighter() : color, 1f);
        return over;
    }

    public static boolean drawGradientButton(GuiScreenMeta screen, float x, float y, float width, float height, int layer, Color colorTop, Color colorBottom) {
        boolean hovered = screen.isHover(x, y, width, height, layer);
        RenderUtils.drawCard(x, y, width, height, hovered ? colorTop.brighter() : colorTop, hovered ? colorBottom.brighter() : colorBottom);
        return hovered;
    }

    /** A gradient button showing "<text> <icon><amount>" centred. */
    public static boolean drawDueButton(GuiScreenMeta screen, float x, float y, float width, float height, int layer, float iconSize, float fontSize,
                                        Currency currency, long amount, String text, Color colorTop, Color colorBottom, float iconPadding, String colorCode) {
        boolean hovered = drawGradientButton(screen, x, y, width, height, layer, colorTop, colorBottom);
        RenderUtils.drawDueContent(x, y, width, height, iconSize, fontSize, currency, amount, text, iconPadding, colorCode);
        return hovered;
    }
}
