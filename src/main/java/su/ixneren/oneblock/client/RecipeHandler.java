/*
 * Builds display-only recipes from the generator mines config. It walks every mine, level and
 * block entry and makes one RecipeOneBlock per usable item. It then merges entries that share an
 * output within a mine, so each merged recipe lists its chance per level. The merged recipes are
 * registered with GameRegistry.
 */
package su.ixneren.oneblock.client;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.common.config.GeneratorMinesConfig;
import su.ixneren.oneblock.common.config.OneBlockConfigs;

public class RecipeHandler {
    public static void init(){

        MetaOneBlock.logger.info("[ONEBLOCK-RECIPE] init");
        GeneratorMinesConfig cfg = OneBlockConfigs.GENERATOR_MINES_CONFIG.getData();

        List<RecipeOneBlock> recipes = new ArrayList<>();

        cfg.generatorMinesList.forEach((mineId, generatorMine) -> {
            generatorMine.getLevels().forEach((levelId, generatorLevel) -> {
                generatorLevel.getBlocks().forEach(generatorBlockData -> {
                    ItemStack block = generatorBlockData.getItemStack();

                    // Falls back to the icon stack when the block entry has no item stack, or its
                    // stack has no item.
                    if (block == null || block.func_77973_b()==null) {
                        block = generatorBlockData.getIconItemStack();
                    }

                    // Entries with neither a usable item stack nor an icon are dropped silently.
                    if (block != null && block.func_77973_b()!=null)
                        recipes.add(new RecipeOneBlock(
                            generatorMine.getDisplayName(),
                            generatorLevel.getId(),
                            block,
                            generatorMine.getBackgroundImageLocation(),
                            generatorBlockData.getChance(),
                            new HashMap<>()
                        ));

                });
            });
        });

        Map<String,RecipeOneBlock> merged = new HashMap<>();

        // merge recipes with the same output in the same mine, collecting the chance per level
        recipes.forEach(recipeOneBlock -> {
            // The key combines the stack's string form with the mine's display name, which is what
            // fills id_mine. Two mines with the same display name therefore merge.
            String key=  recipeOneBlock.getOutput().toString()+"@"+recipeOneBlock.getId_mine();
            if (merged.containsKey(key)){
                // Only the first recipe for a key is kept; later ones add their level's chance to
                // it. If the same level appears twice, the later chance overwrites the earlier
                // one.
                merged.get(key).getLevelToChance().put(recipeOneBlock.getLevel(), recipeOneBlock.getChance());
            }else {
                merged.put(key,recipeOneBlock);
                recipeOneBlock.getLevelToChance().put(recipeOneBlock.getLevel(), recipeOneBlock.getChance());
            }

        });

        // These recipes never match a crafting grid, so registering them only makes them visible
        // to recipe lookups such as NEI.
        merged.values().forEach(GameRegistry::addRecipe);
    }
}
