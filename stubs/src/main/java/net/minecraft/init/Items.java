// Stand-in for Minecraft 1.7.10 (the host): the vanilla items that vanilla drops, smelting and buckets need.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;

/**
 * Only these seven vanilla items are registered, under their vanilla ids; the real Items class has
 * many more fields.
 */
public class Items {
    public static final Item field_151044_h;
    public static final Item field_151045_i;
    public static final Item field_151042_j;
    public static final Item field_151043_k;
    public static final Item field_151133_ar;
    public static final Item field_151131_as;
    public static final Item field_151129_at;

    static {
        field_151044_h = reg(263, "coal", new Item());
        field_151045_i = reg(264, "diamond", new Item());
        field_151042_j = reg(265, "iron_ingot", new Item());
        field_151043_k = reg(266, "gold_ingot", new Item());
        field_151133_ar = reg(325, "bucket", new ItemBucket(Blocks.field_150350_a).func_77625_d(16));
        field_151131_as = reg(326, "water_bucket", new ItemBucket(Blocks.field_150358_i));
        field_151129_at = reg(327, "lava_bucket", new ItemBucket(Blocks.field_150356_k));
    }

    private static Item reg(int id, String name, Item item) {
        item.func_77655_b(name);
        GameData.getItemRegistry().func_148756_a(id, "minecraft:" + name, item);
        return item;
    }
}
