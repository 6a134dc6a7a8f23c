// Stand-in for GeckoLib (animated block models): an RGBA colour with 0-255 channels.
package software.bernie.geckolib3.core.util;

public final class Color {

    public static final Color WHITE = new Color(255, 255, 255, 255);

    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    public Color(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }
}
