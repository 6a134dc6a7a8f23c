// Stand-in for Minecraft 1.7.10 (the host): the GL helper; no display here, so its calls are no-ops.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** lightmapTexUnit. */
    public static int field_77476_b = 0x84C1;

    /** setLightmapTextureCoords. */
    public static void func_77475_a(int unit, float u, float v) {}

    /** glBlendFunc (separate). */
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {}
}
