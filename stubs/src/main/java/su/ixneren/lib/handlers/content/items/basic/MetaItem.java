// Working replacement for metalib (the maker's library): an item that names itself and registers through its mod's item registry.
package su.ixneren.lib.handlers.content.items.basic;

import net.minecraft.item.Item;

import su.ixneren.lib.handlers.content.registry.IItemRegistry;

/**
 * The name is the registry name and the unlocalized name ("item.<name>", lang key
 * "item.<name>.name"); the icon is {@code <modId>:<name>} (textures/items/<name>.png).
 */
public class MetaItem extends Item {
    protected final String name;
    protected final IItemRegistry registry;

    public MetaItem(String name, IItemRegistry registry) {
        this.name = name;
        this.registry = registry;
        func_77655_b(name);
        func_111206_d(registry.getModId() + ":" + name);
        registry.registerItem(this, name);
    }
}
