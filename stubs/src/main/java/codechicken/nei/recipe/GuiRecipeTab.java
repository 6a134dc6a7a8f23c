// Stand-in for NEI (recipe viewer): the tab information of each handler, by handler id.
package codechicken.nei.recipe;

import java.util.HashMap;

public final class GuiRecipeTab {

    public static final HashMap<String, HandlerInfo> handlerMap = new HashMap<>();

    private GuiRecipeTab() {
    }
}
