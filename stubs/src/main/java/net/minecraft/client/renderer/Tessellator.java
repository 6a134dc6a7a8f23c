// Stand-in for Minecraft 1.7.10 (the host): the vertex buffer type; no display here, so it holds nothing.
package net.minecraft.client.renderer;

public class Tessellator {
}
