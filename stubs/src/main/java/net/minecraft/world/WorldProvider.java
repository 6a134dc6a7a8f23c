// Stand-in for Minecraft 1.7.10 (the host): a world's dimension (its id and name).
package net.minecraft.world;

public class WorldProvider {
    public World field_76579_a;
    public int field_76574_g;

    public WorldProvider(int dimensionId) {
        this.field_76574_g = dimensionId;
    }

    public final void func_76558_a(World world) {
        this.field_76579_a = world;
    }

}
