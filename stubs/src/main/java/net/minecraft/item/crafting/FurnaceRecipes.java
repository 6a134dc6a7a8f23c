// Stand-in for Minecraft 1.7.10 (the host): smelting results by input item and damage, with the vanilla ore and stone smelts.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Registers only these seven smelts; Minecraft's own constructor registers many more.
 */
public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<>();

    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    private FurnaceRecipes() {
        add(Item.func_150898_a(Blocks.field_150366_p), new ItemStack(Items.field_151042_j));
        add(Item.func_150898_a(Blocks.field_150352_o), new ItemStack(Items.field_151043_k));
        add(Item.func_150898_a(Blocks.field_150347_e), new ItemStack(Blocks.field_150348_b));
        add(Item.func_150898_a(Blocks.field_150354_m), new ItemStack(Blocks.field_150359_w));
        add(Item.func_150898_a(Blocks.field_150365_q), new ItemStack(Items.field_151044_h));
        add(Item.func_150898_a(Blocks.field_150482_ag), new ItemStack(Items.field_151045_i));
        add(Item.func_150898_a(Blocks.field_150364_r), new ItemStack(Items.field_151044_h, 1, 1));
    }

    private void add(Item input, ItemStack output) {
        func_151394_a(new ItemStack(input, 1, 32767), output, 0.1F);
    }

    /**
     * The experience argument is ignored here, whereas Minecraft also records it per output in a
     * second map that the furnace reads.
     */
    public void func_151394_a(ItemStack input, ItemStack output, float experience) {
        smeltingList.put(input, output);
    }

    /** The stored result (callers copy it before changing it), or null when nothing smelts from the input. */
    public ItemStack func_151395_a(ItemStack input) {
        if (input == null) return null;
        for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
            ItemStack key = e.getKey();
            if (key.func_77973_b() == input.func_77973_b()
                && (key.func_77960_j() == 32767 || key.func_77960_j() == input.func_77960_j())) {
                return e.getValue();
            }
        }
        return null;
    }

}
