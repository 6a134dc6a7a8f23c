// Stand-in for Minecraft 1.7.10 (the host): the world renderer, only carried by RenderWorldLastEvent.
package net.minecraft.client.renderer;

public class RenderGlobal {
}
