// Stand-in for Minecraft 1.7.10 (the host): an entity with a position, rotation, world and age.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public float field_70129_M;
    public int field_70173_aa;
    public boolean field_70128_L;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public void func_70071_h_() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /**
     * Only the three position fields change here; the host's setPosition also moves the entity's
     * bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(func_70092_e(x, y, z));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70047_e() {
        return 0.0F;
    }

    /**
     * Always false here, as nothing sets the sneaking field; the host reads this from a data
     * watcher flag.
     */
    public boolean func_70093_af() {
        return sneaking;
    }

    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

}
