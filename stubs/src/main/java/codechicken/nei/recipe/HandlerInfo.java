// Stand-in for NEI (recipe viewer): how a handler's tab is shown (name, mod, icon item, size).
package codechicken.nei.recipe;

public class HandlerInfo {

    public final String handlerName;
    public final String modName;
    public final String modId;
    public final boolean requiresMod;
    public final String excludedModId;
    public String itemName;
    public String itemNbt;
    public int height;
    public int yShift;
    public int maxRecipesPerPage;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
        this.handlerName = handlerName;
        this.modName = modName;
        this.modId = modId;
        this.requiresMod = requiresMod;
        this.excludedModId = excludedModId;
    }

    public void setItem(String itemName, String nbt) {
        this.itemName = itemName;
        this.itemNbt = nbt;
    }

    public void setHandlerDimensions(int height, int yShift, int maxRecipesPerPage) {
        this.height = height;
        this.yShift = yShift;
        this.maxRecipesPerPage = maxRecipesPerPage;
    }
}
