// Stand-in for Minecraft 1.7.10 (the host): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    @Override
    public void func_70071_h_() {
        // The host's item also moves, merges with neighbours and despawns at age 6000.
        super.func_70071_h_();
        if (stack == null || stack.field_77994_a <= 0) func_70106_y();
    }

    @Override
    public String toString() {
        return "EntityItem{" + stack + " at " + field_70165_t + "," + field_70163_u + "," + field_70161_v + "}";
    }
}
