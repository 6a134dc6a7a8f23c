// Stand-in for Minecraft 1.7.10 (the host): loads the vanilla blocks, items and smelting recipes once.
package net.minecraft.init;

import net.minecraft.item.crafting.FurnaceRecipes;

public class Bootstrap {
    private static boolean done;

    public static synchronized void func_151354_b() {
        if (done) return;
        done = true;
        Blocks.field_150350_a.getClass();
        Items.field_151044_h.getClass();
        FurnaceRecipes.func_77602_a();
    }
}
