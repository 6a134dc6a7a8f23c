// Stand-in for Minecraft 1.7.10 (the host): the entity render manager; holds the camera angles each frame sets.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    /** instance. */
    public static RenderManager field_78727_a = new RenderManager();

    /** playerViewY (yaw), playerViewX (pitch). */
    public float field_78735_i, field_78732_j;
}
