// Working replacement for metalib (the maker's library): a mod's item registry that builds its content on construction.
package su.ixneren.lib.handlers.content.registry;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

/**
 * Constructed in preInit; the constructor calls {@link #createContent}, where subclasses create
 * their items (each MetaItem registers itself here), so the caller need keep no reference.
 */
public class BaseItemRegistry implements IItemRegistry {
    protected final String modId;

    public BaseItemRegistry(String modId, FMLPreInitializationEvent event) {
        this.modId = modId;
        createContent(event);
    }

    /** Creates the registry's items; the base registry has none of its own. */
    public void createContent(FMLPreInitializationEvent event) {
    }

    @Override
    public String getModId() {
        return modId;
    }

    @Override
    public void registerItem(Item item, String name) {
        GameRegistry.registerItem(item, name);
    }
}
