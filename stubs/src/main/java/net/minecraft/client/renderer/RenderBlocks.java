// Stand-in for Minecraft 1.7.10 (the host): the block renderer handed to block rendering handlers; draws nothing.
package net.minecraft.client.renderer;

public class RenderBlocks {
}
