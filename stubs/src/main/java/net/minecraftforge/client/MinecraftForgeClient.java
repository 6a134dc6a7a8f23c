// Stand-in for Forge 1.7.10 (the host): keeps the custom item renderer of each item.
package net.minecraftforge.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> ITEM_RENDERERS = new LinkedHashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        ITEM_RENDERERS.put(item, renderer);
    }

    /** Every registered item renderer. */
    public static Map<Item, IItemRenderer> getItemRenderers() {
        return Collections.unmodifiableMap(ITEM_RENDERERS);
    }
}
