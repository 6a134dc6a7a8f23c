// Stand-in for Minecraft 1.7.10 (the host): the client's tick timer; the host feeds the partial tick.
package net.minecraft.util;

public class Timer {
    public float field_74281_c;

    public Timer(float ticksPerSecond) {
    }
}
