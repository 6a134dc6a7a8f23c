// Working replacement for metalib (the maker's library): gradient colour pairs for buttons.
package su.ixneren.lib.api.info;

import java.awt.Color;

public enum EnumColorScheme {
    GRAY_BUTTON(new Color(0xE0E0E0), new Color(0xA8A8A8)),
    GREEN_BUTTON(new Color(0x5FD35F), new Color(0x2E9B2E));

    private final Color colorTop;
    private final Color colorBottom;

    EnumColorScheme(Color colorTop, Color colorBottom) {
        this.colorTop = colorTop;
        this.colorBottom = colorBottom;
    }

    public Color getColorTop() {
        return colorTop;
    }

    public Color getColorBottom() {
        return colorBottom;
    }
}
