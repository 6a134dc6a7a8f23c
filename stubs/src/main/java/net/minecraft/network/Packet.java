// Stand-in for Minecraft 1.7.10 (the host): the base of game packets (carried in-process by the host, never encoded).
package net.minecraft.network;

public abstract class Packet {
}
