// Stand-in for NEI (recipe viewer): the registered recipe and usage handlers, listed for the host.
package codechicken.nei.api;

import codechicken.nei.recipe.TemplateRecipeHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class API {

    private static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<>();
    private static final List<TemplateRecipeHandler> usageHandlers = new ArrayList<>();

    private API() {
    }

    public static void registerRecipeHandler(TemplateRecipeHandler handler) {
        recipeHandlers.add(handler);
    }

    public static void registerUsageHandler(TemplateRecipeHandler handler) {
        usageHandlers.add(handler);
    }

    public static List<TemplateRecipeHandler> getRecipeHandlers() {
        return Collections.unmodifiableList(recipeHandlers);
    }

    public static List<TemplateRecipeHandler> getUsageHandlers() {
        return Collections.unmodifiableList(usageHandlers);
    }
}
