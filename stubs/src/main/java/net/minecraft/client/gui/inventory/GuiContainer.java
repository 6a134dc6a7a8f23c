// Stand-in for Minecraft 1.7.10 (the host): a screen over a container; a click on a slot goes through the controller's
// window click, as the game does.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    /** xSize, ySize: the panel size. */
    protected int field_146999_f = 176, field_147000_g = 166;
    /** guiLeft, guiTop: the panel corner, set by initGui. */
    protected int field_147003_i, field_147009_r;
    /** inventorySlots. */
    public Container field_147002_h;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** drawScreen: the background layer. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer. */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** The slot under a screen point, or null. */
    private Slot slotAt(int x, int y) {
        for (Object o : field_147002_h.field_75151_b) {
            Slot s = (Slot) o;
            int sx = field_147003_i + s.field_75223_e, sy = field_147009_r + s.field_75221_f;
            if (x >= sx - 1 && x < sx + 17 && y >= sy - 1 && y < sy + 17) return s;
        }
        return null;
    }

    /** mouseClicked: a click on a slot (shift held: quick move) or outside the panel (drop) is a window click. */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        Slot slot = slotAt(mouseX, mouseY);
        boolean outside = mouseX < field_147003_i || mouseY < field_147009_r
            || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
        int slotId = slot != null ? slot.field_75222_d : outside ? -999 : -1;
        if (slotId != -1) {
            boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, button,
                shift && slotId != -999 ? 1 : 0, field_146297_k.field_71439_g);
        }
    }

    /** keyTyped: Escape or the inventory key (E) closes. */
    @Override
    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE || key == Keyboard.KEY_E) {
            field_146297_k.func_147108_a(null);
        }
    }

    /** onGuiClosed: the container is closed and the player is back on its own inventory. */
    @Override
    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
            field_146297_k.field_71439_g.field_71070_bA = field_146297_k.field_71439_g.field_71069_bz;
        }
    }
}
