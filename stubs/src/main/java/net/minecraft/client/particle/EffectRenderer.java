// Stand-in for Minecraft 1.7.10 (the host): the particle renderer handed to blocks; no particles are drawn here.
package net.minecraft.client.particle;

public class EffectRenderer {
}
