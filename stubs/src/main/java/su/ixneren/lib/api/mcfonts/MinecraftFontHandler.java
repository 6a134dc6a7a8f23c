// Working replacement for metalib (the maker's library): hands out the font renderer for a font name.
package su.ixneren.lib.api.mcfonts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * No font files are loaded here, so every font name draws with the game's font renderer (which
 * records the drawn text); null while the game client does not exist.
 */
public final class MinecraftFontHandler {
    private static final MinecraftFontHandler INSTANCE = new MinecraftFontHandler();

    private MinecraftFontHandler() {
    }

    public static MinecraftFontHandler getInstance() {
        return INSTANCE;
    }

    public FontRenderer getFontRenderer(String name) {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71466_p;
    }
}
