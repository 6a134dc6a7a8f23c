// Stand-in for Minecraft 1.7.10 (the host): the texture manager; no display here, so binding a texture is a no-op.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** bindTexture. */
    public void func_110577_a(ResourceLocation location) {}
}
