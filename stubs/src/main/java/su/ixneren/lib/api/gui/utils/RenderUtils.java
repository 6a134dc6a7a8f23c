// Working replacement for metalib (the maker's library): drawing helpers for screens and HUDs; shapes and textures have no GL here, text goes through the font renderer.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.data.FormatUtils;

/**
 * Shapes and textures are drawing only (no GL on this host), so those helpers compute nothing a
 * caller reads; every piece of text they show is drawn through CustomFontRenderer, so it is recorded.
 */
public final class RenderUtils {
    private RenderUtils() {
    }

    /** Inside the box, and the widget's layer is the screen's current layer. */
    public static boolean isHover(float x, float y, float width, float height, float mouseX, float mouseY, int layer, int currentLayer) {
        return layer == currentLayer && mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public static void drawRect(float x, float y, float width, float height, MetaAsset texture) {
        drawRect(x, y, width, height, texture.getLocation());
    }

    public static void drawRect(float x, float y, float width, float height, ResourceLocation texture) {
    }

    /** Draws the part (clipWidth x clipHeight) of the texture box placed as given. */
    public static void drawRect(float x, float y, float width, float height, MetaAsset texture, PlaceType place, float clipWidth, float clipHeight) {
    }

    /** A part (u, v, uWidth, vHeight of a textureWidth x textureHeight sheet) of the texture, stretched over the box. */
    public static void drawSelectedRect(float x, float y, float width, float height, float u, float v, float uWidth, float vHeight,
                                        float textureWidth, float textureHeight, MetaAsset texture) {
    }

    /** A filled box from corner (x1, y1) to corner (x2, y2). */
    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color, float alpha) {
    }

    /** The texture tiled over the box, one tile per patternWidth x patternHeight. */
    public static void drawImagePattern(float x, float y, float width, float height, ResourceLocation texture, float patternWidth, float patternHeight) {
    }

    public static void drawRectangleNoEdges(float x, float y, float width, float height, float cornerSize, Color color, float alpha, boolean cutCorners) {
    }

    public static void drawFrame(float x, float y, float width, float height) {
    }

    public static void drawMaxFrame(float x, float y, float width, float height) {
    }

    public static void drawLevelFrame(float x, float y, float width, float height) {
    }

    /** The label plate centred on the top edge of a level panel, with its text. */
    public static void drawLevelLabel(float x, float y, float width, String text) {
        float fontSize = ScaleManager.get(28);
        float plateWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize) + ScaleManager.get(60);
        drawRectangleNoEdges(x + width / 2f - plateWidth / 2f, y - ScaleManager.get(22), plateWidth, ScaleManager.get(44), ScaleManager.get(6), Color.BLACK, 1f, true);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, x + width / 2f, y - ScaleManager.get(12), fontSize, 0xFFFFFF, PlaceType.CENTERED);
    }

    public static void drawModalBackground(float x, float y, float width, float height) {
    }

    public static void drawCard(float x, float y, float width, float height, Color colorTop, Color colorBottom) {
    }

    public static void drawGenericBackground(float x, float y, float width, float height) {
    }

    public static void drawSlot(float x, float y, float size, boolean hovered) {
    }

    /**
     * An amount of a currency: its icon then the amount (with the colour code, if any). Draws only
     * when draw is set; returns the width either way, so callers can measure first.
     */
    public static float drawCurrencyDue(float x, float y, float iconSize, float fontSize, Currency currency, long amount,
                                        boolean draw, float iconPadding, String colorCode) {
        String text = (colorCode != null ? "\u00a7" + colorCode : currency.getColorCode()) + FormatUtils.beautifyValue(amount);
        float width = iconSize + iconPadding + CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
        if (draw) {
            drawRect(x, y, iconSize, iconSize, currency.getIcon());
            CustomFontRenderer.drawString(FontTypes.minecraftFive, text, x + iconSize + iconPadding, y + (iconSize - fontSize) / 2f, fontSize, 0xFFFFFF, PlaceType.DEFAULT);
        }
        return width;
    }

    /**
     * A textured button (hover texture under the mouse) showing "<text> <icon><amount>" centred.
     * Returns whether it is hovered on the current layer.
     */
    public static boolean drawDueButton(float x, float y, float width, float height, float mouseX, float mouseY, int layer, int currentLayer,
                                        float iconSize, float fontSize, Currency currency, long amount, String text,
                                        ResourceLocation texture, ResourceLocation hoverTexture, float iconPadding, String colorCode) {
        boolean hovered = isHover(x, y, width, height, mouseX, mouseY, layer, currentLayer);
        drawRect(x, y, width, height, hovered ? hoverTexture : texture);
        drawDueContent(x, y, width, height, iconSize, fontSize, currency, amount, text, iconPadding, colorCode);
        return hovered;
    }

    static void drawDueContent(float x, float y, float width, float height, float iconSize, float fontSize, Currency currency, long amount,
                               String text, float iconPadding, String colorCode) {
        float gap = ScaleManager.get(10);
        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
        float dueWidth = drawCurrencyDue(0, 0, iconSize, fontSize, currency, amount, false, iconPadding, colorCode);
        float left = x + width / 2f - (textWidth + gap + dueWidth) / 2f;
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, left, y + (height - fontSize) / 2f, fontSize, 0xFFFFFF, PlaceType.DEFAULT);
        drawCurrencyDue(left + textWidth + gap, y + (height - iconSize) / 2f, iconSize, fontSize, currency, amount, true, iconPadding, colorCode);
    }
}
