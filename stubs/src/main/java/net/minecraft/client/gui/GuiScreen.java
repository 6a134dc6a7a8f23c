// Stand-in for Minecraft 1.7.10 (the host): a screen with a size and the input dispatch the game drives.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    /** mc. */
    public Minecraft field_146297_k;
    /** width, height. */
    public int field_146294_l, field_146295_m;

    /** drawScreen: the base screen draws nothing. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    /** keyTyped: Escape closes the screen. */
    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    /** mouseClicked. */
    protected void func_73864_a(int mouseX, int mouseY, int button) {}

    /** setWorldAndResolution: takes the client and size and runs initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    /** initGui. */
    public void func_73866_w_() {}

    /** handleInput: every queued mouse event, then every queued key event. */
    public void func_146269_k() {
        while (Mouse.next()) {
            func_146274_d();
        }
        while (Keyboard.next()) {
            func_146282_l();
        }
    }

    /** handleMouseInput: the current mouse event in screen coordinates (y from the top). */
    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        if (Mouse.getEventButtonState()) {
            func_73864_a(x, y, Mouse.getEventButton());
        }
    }

    /** handleKeyboardInput: the current key event, presses only. */
    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** updateScreen: once per client tick. */
    public void func_73876_c() {}

    /** onGuiClosed. */
    public void func_146281_b() {}
}
