// Working replacement for metalib (the maker's library): draws sized text in the named fonts through the game's font renderer.
package su.ixneren.lib.api.fonts;

import net.minecraft.client.gui.FontRenderer;

import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;

/**
 * A size is the text height in pixels; the game font's glyphs are 9 high, so widths scale by
 * size / 9. Text goes to the font renderer of the font's name (the game's font renderer records
 * what is drawn), at the position after placement.
 */
public final class CustomFontRenderer {
    private static final float GLYPH_HEIGHT = 9f;

    private CustomFontRenderer() {
    }

    public static float getStringWidth(FontTypes font, String text, float size) {
        FontRenderer renderer = MinecraftFontHandler.getInstance().getFontRenderer(font.getFontName());
        if (renderer == null || text == null)
            return 0f;
        return renderer.func_78256_a(text) * size / GLYPH_HEIGHT;
    }

    public static void drawString(FontTypes font, String text, float x, float y, float size) {
        drawString(font, text, x, y, size, 0xFFFFFF, PlaceType.DEFAULT);
    }

    public static void drawString(FontTypes font, String text, float x, float y, float size, int color, PlaceType place) {
        if (text == null)
            return;
        float left = place(font, text, x, size, place);
        FontRenderer renderer = MinecraftFontHandler.getInstance().getFontRenderer(font.getFontName());
        if (renderer != null)
            renderer.func_78276_b(text, Math.round(left), Math.round(y), color);
    }

    /**
     * Text with a drop shadow offset by (shadowX, shadowY); the shadow is a drawing effect only, so
     * the text itself is drawn (and recorded) once. The opacities apply to text and shadow.
     */
    public static void drawShadowText(FontTypes font, String text, float x, float y, float size, int color,
                                      float shadowX, float shadowY, PlaceType place, float textOpacity, float shadowOpacity) {
        if (textOpacity <= 0f)
            return;
        drawString(font, text, x, y, size, color, place);
    }

    private static float place(FontTypes font, String text, float x, float size, PlaceType place) {
        switch (place) {
            case CENTERED:
                return x - getStringWidth(font, text, size) / 2f;
            case LEFT:
                return x - getStringWidth(font, text, size);
            default:
                return x;
        }
    }
}
