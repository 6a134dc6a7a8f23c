// Stand-in for Minecraft 1.7.10 (the host): a named key binding whose pressed state and press count the game's key input sets.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    /** Every binding made, in order of creation. */
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private final String category;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** onTick: a press of this key code counts once for every binding on it. */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) return;
        for (KeyBinding k : ALL) {
            if (k.keyCode == keyCode) k.pressTime++;
        }
    }

    /** setKeyBindState: held or released. */
    public static void func_74510_a(int keyCode, boolean down) {
        if (keyCode == 0) return;
        for (KeyBinding k : ALL) {
            if (k.keyCode == keyCode) k.pressed = down;
        }
    }

    /** getIsKeyPressed: held now. */
    public boolean func_151470_d() {
        return pressed;
    }

    /** isPressed: takes one counted press, if any. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    /** getKeyCode. */
    public int func_151463_i() {
        return keyCode;
    }

    @Override
    public String toString() {
        return description + " [" + category + "] key " + keyCode;
    }
}
