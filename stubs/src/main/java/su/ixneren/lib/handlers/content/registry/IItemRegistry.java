// Working replacement for metalib (the maker's library): what a MetaItem needs from its mod's item registry.
package su.ixneren.lib.handlers.content.registry;

import net.minecraft.item.Item;

public interface IItemRegistry {
    String getModId();

    /** Registers the item with the game under {@code <modId>:<name>} (FML names it by the mod being loaded). */
    void registerItem(Item item, String name);
}
