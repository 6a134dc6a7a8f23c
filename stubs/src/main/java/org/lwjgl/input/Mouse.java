// Stand-in for LWJGL 2's Mouse (the device): position, buttons and an event queue fed by the host launcher.
// Coordinates are display pixels with y counted from the bottom edge, as LWJGL reports them.
package org.lwjgl.input;

import java.util.ArrayDeque;

public final class Mouse {
    private Mouse() {}

    private static int x, y;
    private static final boolean[] buttons = new boolean[16];
    private static final ArrayDeque<int[]> queue = new ArrayDeque<>();
    /** The event {@link #next()} moved to: button (-1 for none), state (1/0), dwheel, x, y. */
    private static int[] current = {-1, 0, 0, 0, 0};

    // ---- fed by the host launcher ----

    /** Moves the pointer; a move event (button -1) is queued. */
    public static void moveTo(int nx, int ny) {
        x = nx;
        y = ny;
        queue.add(new int[]{-1, 0, 0, x, y});
    }

    public static void pressButton(int button) {
        buttons[button] = true;
        queue.add(new int[]{button, 1, 0, x, y});
    }

    public static void releaseButton(int button) {
        buttons[button] = false;
        queue.add(new int[]{button, 0, 0, x, y});
    }

    /** Turns the wheel by the given amount (120 per notch upward, negative downward). */
    public static void scroll(int amount) {
        queue.add(new int[]{-1, 0, amount, x, y});
    }

    public static void reset() {
        java.util.Arrays.fill(buttons, false);
        queue.clear();
        current = new int[]{-1, 0, 0, x, y};
    }

    // ---- read by the game ----

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static boolean isButtonDown(int button) {
        return button >= 0 && button < buttons.length && buttons[button];
    }

    /** The button's name, BUTTON0 and on, or null for a button the device does not have. */
    public static String getButtonName(int button) {
        return button >= 0 && button < buttons.length ? "BUTTON" + button : null;
    }

    public static boolean next() {
        int[] e = queue.poll();
        if (e == null) return false;
        current = e;
        return true;
    }

    public static int getEventButton() {
        return current[0];
    }

    public static boolean getEventButtonState() {
        return current[1] != 0;
    }

    public static int getEventDWheel() {
        return current[2];
    }

    public static int getEventX() {
        return current[3];
    }

    public static int getEventY() {
        return current[4];
    }

    public static int getEventDX() {
        return 0;
    }

    public static int getEventDY() {
        return 0;
    }

    public static long getEventNanoseconds() {
        return System.nanoTime();
    }

}
