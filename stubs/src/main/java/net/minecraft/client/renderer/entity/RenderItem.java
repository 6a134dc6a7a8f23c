// Stand-in for Minecraft 1.7.10 (the host): the item renderer; only its render-in-frame flag is read here.
package net.minecraft.client.renderer.entity;

public class RenderItem {
    /** renderInFrame. */
    public static boolean field_82407_g;
}
