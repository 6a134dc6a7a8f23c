// Stand-in for Minecraft 1.7.10 (the host): a font with fixed-width glyphs that records every string it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontRenderer {
    /** One drawn string: its text (with its colour codes), where and in which colour. */
    public static final class Drawn {
        public final String text;
        public final float x, y;
        public final int color;

        public Drawn(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /** Every string drawn since the last {@link #clearDrawn()}, by every font (shared, so one frame shows all text). */
    private static final List<Drawn> DRAWN = new ArrayList<>();

    /** Glyph height: FONT_HEIGHT. */
    public int field_78288_b = 9;

    /** Records a drawn string; other text drawers (library fonts) call this too, so the frame log holds all text. */
    public static void record(String text, float x, float y, int color) {
        synchronized (DRAWN) {
            DRAWN.add(new Drawn(text, x, y, color));
        }
    }

    public static List<Drawn> getDrawn() {
        synchronized (DRAWN) {
            return Collections.unmodifiableList(new ArrayList<>(DRAWN));
        }
    }

    public static void clearDrawn() {
        synchronized (DRAWN) {
            DRAWN.clear();
        }
    }

    /** Text without the section-sign colour/format codes. */
    public static String stripCodes(String text) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** getStringWidth: 6 units per visible character (a space counts 4), codes take no room. */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        String plain = stripCodes(text);
        int w = 0;
        for (int i = 0; i < plain.length(); i++) {
            w += plain.charAt(i) == ' ' ? 4 : 6;
        }
        return w;
    }

    /** drawString: records the string; returns the x after its end, as callers chain it. */
    public int func_78276_b(String text, int x, int y, int color) {
        if (text == null) return 0;
        record(text, x, y, color);
        return x + func_78256_a(text);
    }

    /** drawStringWithShadow. */
    public int func_78261_a(String text, int x, int y, int color) {
        return func_78276_b(text, x, y, color) + 1;
    }
}
