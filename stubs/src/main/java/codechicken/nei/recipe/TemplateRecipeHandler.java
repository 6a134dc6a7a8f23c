// Stand-in for NEI (recipe viewer): a recipe handler holding the recipes it found for one lookup.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedList;
import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler {

    /** One recipe found by a lookup. */
    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();
    }

    /** A screen area that, when clicked, looks up recipes by an output id. */
    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    public final ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public final LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();

    public TemplateRecipeHandler() {
        loadTransferRects();
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public String getHandlerId() {
        return getClass().getName();
    }

    public void loadTransferRects() {
    }

    public int recipiesPerPage() {
        return 2;
    }

    public void drawBackground(int recipe) {
    }

    /** "item" with one ItemStack asks for the recipes that make it; other ids find nothing here. */
    public void loadCraftingRecipes(String outputId, Object... results) {
        if ("item".equals(outputId) && results.length > 0 && results[0] instanceof ItemStack) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }

    /** For the host: a fresh handler of this class with the recipes for the output id loaded. */
    public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {
        try {
            TemplateRecipeHandler handler = getClass().getConstructor().newInstance();
            handler.loadCraftingRecipes(outputId, results);
            return handler;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("NEI: cannot create " + getClass().getName(), e);
        }
    }
}
