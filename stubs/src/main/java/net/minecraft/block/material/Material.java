// Stand-in for Minecraft 1.7.10 (the host): block materials (liquid, replaceable, push behaviour).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, true, 0); // air
    public static final Material field_151577_b = new Material(false, false, 0); // grass
    public static final Material field_151578_c = new Material(false, false, 0); // ground
    public static final Material field_151575_d = new Material(false, false, 0); // wood
    public static final Material field_151576_e = new Material(false, false, 0); // rock
    public static final Material field_151586_h = new Material(true, true, 1); // water
    public static final Material field_151587_i = new Material(true, true, 1); // lava
    public static final Material field_151584_j = new Material(false, false, 1); // leaves
    public static final Material field_151585_k = new Material(false, false, 1); // plants
    public static final Material field_151595_p = new Material(false, false, 0); // sand
    public static final Material field_151592_s = new Material(false, false, 0); // glass

    private final boolean liquid;
    private final boolean replaceable;
    private final int mobility;

    /**
     * Unlike Minecraft's Material, which is built from a map colour and setters, this stub takes
     * its liquid, replaceable and mobility flags directly.
     */
    public Material(boolean liquid, boolean replaceable, int mobility) {
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.mobility = mobility;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public int func_76227_m() {
        return mobility;
    }
}
