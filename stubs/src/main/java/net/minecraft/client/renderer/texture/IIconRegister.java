// Stand-in for Minecraft 1.7.10 (the host): the icon register handed to blocks; no textures are loaded here.
package net.minecraft.client.renderer.texture;

public interface IIconRegister {
}
