// Stand-in for Minecraft 1.7.10 (the host): the enchantment the mod reads (fortune) with its effect id.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment field_77346_s = new Enchantment(35);

    public final int field_77352_x;

    protected Enchantment(int id) {
        this.field_77352_x = id;
    }
}
