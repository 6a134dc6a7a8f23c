/*
 * Shows every RecipeOneBlock found in the crafting manager as an NEI page, two per page. The
 * constructor adds the "oneblock_generator" tab info once, the load methods wrap matching recipes
 * in OneBlockRecipeCache and append them to arecipes, and drawBackground reads each cache's recipe
 * to paint its background, title, tab id, a cycling level chance and the output frame. Clicking
 * the transfer rectangle asks for "oneblock.craft", which lists all generator recipes, while
 * "oneblock.craft.<id>" keeps only those whose getId_mine equals id.
 */
package su.ixneren.oneblock.client.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.HandlerInfo;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.client.RecipeOneBlock;

public class OneBlockHandlerRecipe extends TemplateRecipeHandler {

    /**
     * Frame drawn behind the single output slot in drawBackground.
     */
    private static ResourceLocation locationSlot  = new ResourceLocation("oneblock", "textures/hud/generator/frame.png");

    public class OneBlockRecipeCache extends CachedRecipe
    {

        private PositionedStack output;

        private RecipeOneBlock recipe;



        public OneBlockRecipeCache(OneBlockHandlerRecipe oneBlockHandlerRecipe, RecipeOneBlock r) {
            super();

            // Position 78,65 puts the 16 pixel item inside the frame: the frame starts at 72,59
            // and is 256 × 0.109375 = 28 pixels wide, so the item sits 6 pixels in from each side.
            this.output = new PositionedStack(r.getOutput(), 78, 65);
            this.recipe = r;
        }

        @Override
        public PositionedStack getResult() {
            return output;
        }

    }

    @Override
    public String getRecipeName() {
        return "Генератор блоков";
    }

    @Override
    public String getGuiTexture() {
        return "textures/gui/container/crafting_table.png";
    }

    public OneBlockHandlerRecipe(){
        // Adds the tab info only when none exists for this id, so building the handler again keeps
        // the first entry.
        if(!GuiRecipeTab.handlerMap.containsKey(getHandlerId())) {
            HandlerInfo info = new HandlerInfo(getHandlerId(), "OneBlock", "oneblock", false, "");
            info.setItem("minecraft:grass", "" );
            MetaOneBlock.logger.info("[ONEBLOCK-NEI] create HandlerInfo: " + getHandlerId());
            info.setHandlerDimensions(165, 165, 2);
            GuiRecipeTab.handlerMap.put(getHandlerId(), info);
        }
    }

    @Override
    public String getHandlerId(){
        return "oneblock_generator";
    }

    @Override
    public void loadTransferRects() {
        // The rectangle covers the "Блоки с генератора" label drawn at y 120, so a click there
        // loads all generator recipes through the "oneblock.craft" branch.
        transferRects.add(new RecipeTransferRect(new Rectangle(25, 116, 118, 16), "oneblock.craft", new Object[0]));
    }

    @Override
    public int recipiesPerPage() {
        return 2;
    }

    @Override
    public void drawBackground(int recipe) {
        OneBlockRecipeCache oneBlockRecipeCache = (OneBlockRecipeCache) this.arecipes.get(recipe);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        GuiDraw.changeTexture(oneBlockRecipeCache.recipe.getBackground());
        GL11.glPushMatrix();
        // Squeezes the 256 × 256 background to 165 × 135 pixels (256 × 0.64453125 = 165, 256 ×
        // 0.52734375 = 135).
        GL11.glScalef(0.64453125F, 0.52734375F, 1.0F);
        GuiDraw.drawTexturedModalRect(0, 0, 0, 0, 256, 256);
        GL11.glPopMatrix();


        String s = "Генератор блоков";
        // Centres each line on x 82 with 2 pixels of padding: text 60 wide gives w 62 and a left
        // edge at 82 − 31 = 51.
        int w = Minecraft.func_71410_x().field_71466_p.func_78256_a(s) + 2;
        GuiDraw.drawMultilineTip(82 - w / 2, 8, Collections.singletonList(s));

        s = EnumChatFormatting.GRAY + "Вкладка: " + EnumChatFormatting.GREEN + oneBlockRecipeCache.recipe.getId_mine();
        w = Minecraft.func_71410_x().field_71466_p.func_78256_a(s) + 2;
        GuiDraw.drawMultilineTip(82 - w / 2, 26, Collections.singletonList(s));

        // Cycles through the level chances, switching every 30 ticks
        int switchCount = Minecraft.func_71410_x().field_71439_g.field_70173_aa / 30;
        // The recipe's levelToChance must hold at least one entry, since a size of 0 makes this
        // modulo throw; with 2 entries and a counter of 95, switchCount is 3 and index is 1.
        int index = switchCount % oneBlockRecipeCache.recipe.getLevelToChance().size();
        // The list is rebuilt every frame and follows the map's iteration order, so which level
        // shows at a given index depends on that order.
        List<Map.Entry<Integer, Integer>> toRenderList = new ArrayList<>(oneBlockRecipeCache.recipe.getLevelToChance().entrySet());
        Map.Entry<Integer, Integer> toRender = toRenderList.get(index);
        // Chances below 10 are red, 10 to 24 yellow and 25 or more green; a 12% chance shows
        // yellow.
        s = EnumChatFormatting.GREEN + "Уровень " + toRender.getKey() + EnumChatFormatting.GRAY + " (" + (toRender.getValue() < 10 ? EnumChatFormatting.RED : (toRender.getValue() < 25 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GREEN)) + "шанс " + toRender.getValue() + "%"+EnumChatFormatting.GRAY+")";
        w = Minecraft.func_71410_x().field_71466_p.func_78256_a(s) + 2;
        GuiDraw.drawMultilineTip(82 - w / 2, 44, Collections.singletonList(s));

        GL11.glPushMatrix();
        GuiDraw.changeTexture(locationSlot);
        GL11.glTranslatef(72, 59, 0.0F);
        GL11.glScalef(0.109375F, 0.109375F, 1.0F);
        GuiDraw.drawTexturedModalRect(0, 0, 0, 0, 256, 256);
        GL11.glPopMatrix();

        s = "Блоки с генератора";
        w = Minecraft.func_71410_x().field_71466_p.func_78256_a(s) + 2;
        GuiDraw.drawMultilineTip(82 - w / 2, 120, Collections.singletonList(s));

        GL11.glPopMatrix();

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results)
    {

        // startsWith accepts both the plain id and the id with a tab suffix.
        if (outputId.startsWith("oneblock.craft"))
        {
            Iterator iterator = CraftingManager.func_77594_a().func_77592_b().iterator();
            while(iterator.hasNext()) {
                IRecipe irecipe = (IRecipe) iterator.next();

                // "oneblock.craft.<id>" limits the list to one tab
                String type = "";
                // "oneblock.craft" splits into 2 parts and leaves type empty; "oneblock.craft.abc"
                // splits into 3 and yields type "abc".
                if(outputId.split("\\.").length > 2){
                    type = outputId.replace("oneblock.craft.", "");
                }

                // An empty type disables the tab filter.
                if (irecipe != null && irecipe instanceof RecipeOneBlock && (type.isEmpty() || ((RecipeOneBlock) irecipe).getId_mine().equals(type))) {
                    MetaOneBlock.logger.info("[ONEBLOCK-NEI] loadCraftingRecipes 1: " + irecipe.func_77571_b().func_82833_r() + ", type: " + type);
                    this.arecipes.add(new OneBlockRecipeCache(this, (RecipeOneBlock) irecipe));
                }
            }
        } else {
            // Any other output id falls back to the template handler's own lookup.
            super.loadCraftingRecipes(outputId, results);
        }
    }

    @Override
    public void loadCraftingRecipes(ItemStack result)
    {
        Iterator iterator = CraftingManager.func_77594_a().func_77592_b().iterator();
        while(iterator.hasNext()) {
            IRecipe irecipe = (IRecipe) iterator.next();
            // Matches on the recipe's output only, using NEI's crafting stack comparison.
            if (irecipe != null && irecipe instanceof RecipeOneBlock && NEIServerUtils.areStacksSameTypeCrafting(((RecipeOneBlock) irecipe).getOutput(), result)) {
                MetaOneBlock.logger.info("[ONEBLOCK-NEI] loadCraftingRecipes 2: " + irecipe.func_77571_b().func_82833_r());
                this.arecipes.add(new OneBlockRecipeCache(this, (RecipeOneBlock) irecipe));
            }
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient)
    {

    }

}
