// Stand-in for LWJGL 2's Keyboard (the device): key state and an event queue fed by the host launcher.
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;

public final class Keyboard {
    private Keyboard() {}

    public static final int KEY_NONE = 0, KEY_ESCAPE = 1,
        KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7, KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_0 = 11,
        KEY_MINUS = 12, KEY_EQUALS = 13, KEY_BACK = 14, KEY_TAB = 15,
        KEY_Q = 16, KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_Y = 21, KEY_U = 22, KEY_I = 23, KEY_O = 24, KEY_P = 25,
        KEY_LBRACKET = 26, KEY_RBRACKET = 27, KEY_RETURN = 28, KEY_LCONTROL = 29,
        KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35, KEY_J = 36, KEY_K = 37, KEY_L = 38,
        KEY_SEMICOLON = 39, KEY_APOSTROPHE = 40, KEY_GRAVE = 41, KEY_LSHIFT = 42, KEY_BACKSLASH = 43,
        KEY_Z = 44, KEY_X = 45, KEY_C = 46, KEY_V = 47, KEY_B = 48, KEY_N = 49, KEY_M = 50,
        KEY_COMMA = 51, KEY_PERIOD = 52, KEY_SLASH = 53, KEY_RSHIFT = 54, KEY_LMENU = 56, KEY_SPACE = 57,
        KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61, KEY_F4 = 62, KEY_F5 = 63, KEY_F6 = 64, KEY_F7 = 65, KEY_F8 = 66,
        KEY_F9 = 67, KEY_F10 = 68, KEY_F11 = 87, KEY_F12 = 88, KEY_RCONTROL = 157, KEY_RMENU = 184,
        KEY_HOME = 199, KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_END = 207, KEY_DOWN = 208, KEY_DELETE = 211;

    public static final int KEYBOARD_SIZE = 256;

    private static final String[] NAMES = new String[KEYBOARD_SIZE];
    static {
        for (Field f : Keyboard.class.getFields()) {
            if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("KEY_")) {
                try {
                    int code = f.getInt(null);
                    String name = f.getName().substring(4);
                    NAMES[code] = name;
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    private static final boolean[] down = new boolean[KEYBOARD_SIZE];
    private static final ArrayDeque<int[]> queue = new ArrayDeque<>();
    /** The event {@link #next()} moved to: key, state (1/0), character. */
    private static int[] current = {0, 0, 0};

    // ---- fed by the host launcher ----

    /** The host presses a key: it is down from now on and a press event is queued. */
    public static void pressKey(int key, char character) {
        down[key] = true;
        queue.add(new int[]{key, 1, character});
    }

    public static void pressKey(int key) {
        pressKey(key, keyChar(key));
    }

    /** The host releases a key: it is up from now on and a release event is queued. */
    public static void releaseKey(int key) {
        down[key] = false;
        queue.add(new int[]{key, 0, 0});
    }

    /** Forgets every held key and queued event. */
    public static void reset() {
        java.util.Arrays.fill(down, false);
        queue.clear();
        current = new int[]{0, 0, 0};
    }

    private static char keyChar(int key) {
        String name = NAMES[key];
        if (name != null && name.length() == 1) return Character.toLowerCase(name.charAt(0));
        if (key == KEY_SPACE) return ' ';
        return 0;
    }

    // ---- read by the game ----

    public static boolean isKeyDown(int key) {
        return key >= 0 && key < KEYBOARD_SIZE && down[key];
    }

    public static boolean next() {
        int[] e = queue.poll();
        if (e == null) return false;
        current = e;
        return true;
    }

    public static int getEventKey() {
        return current[0];
    }

    public static boolean getEventKeyState() {
        return current[1] != 0;
    }

    public static char getEventCharacter() {
        return (char) current[2];
    }

    public static String getKeyName(int key) {
        return key >= 0 && key < KEYBOARD_SIZE ? NAMES[key] : null;
    }

}
