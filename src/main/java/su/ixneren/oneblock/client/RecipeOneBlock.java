/*
 * Recipe-shaped record of one generator output: the mine name, level, item, background image,
 * chance and per-level chance map. It never matches a crafting grid and exists to be looked up and
 * displayed.
 */
package su.ixneren.oneblock.client;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Lombok's all-args constructor assigns levelToChance from its argument, so the field
 * initializer's map is replaced.
 */
@Getter@Setter@EqualsAndHashCode@ToString@AllArgsConstructor
public class RecipeOneBlock implements IRecipe {
    private String id_mine;
    private int level;
    private ItemStack output;
    private ResourceLocation background;
    private Integer chance;
    private HashMap<Integer, Integer> levelToChance = new HashMap<>();

    /**
     * Always false, so no crafting grid ever produces this output.
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return null;
    }

    /**
     * Size 0 reports no ingredients.
     */
    @Override
    public int func_77570_a() {
        return 0;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }
}
