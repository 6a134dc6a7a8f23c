// Working replacement for metalib (the maker's library): the fonts screens draw with, by name.
package su.ixneren.lib.api.fonts;

public enum FontTypes {
    minecraftFive("minecraft_five"),
    minecraftRus("minecraft_rus");

    private final String fontName;

    FontTypes(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }
}
