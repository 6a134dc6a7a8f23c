// Stand-in for Minecraft 1.7.10 (the host): the drawing base of screens; no display here, so shapes are no-ops.
package net.minecraft.client.gui;

public class Gui {
    /** drawTexturedModalRect. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {}
}
