// Stand-in for FML 1.7.10 (the host): the block and item registries and the id-map snapshot a server sends to clients.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameData {
    private static final FMLControlledNamespacedRegistry<Block> blockRegistry = new FMLControlledNamespacedRegistry<>(200);
    private static final FMLControlledNamespacedRegistry<Item> itemRegistry = new FMLControlledNamespacedRegistry<>(4096);

    public static FMLControlledNamespacedRegistry<Block> getBlockRegistry() {
        return blockRegistry;
    }

    public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
        return itemRegistry;
    }

    /** Ids by name; block names start with \u0001 and item names with \u0002, as in the id map. */
    public static class GameDataSnapshot {
        public final Map<String, Integer> idMap;
        public final Set<String> blockSubstitutions;
        public final Set<String> itemSubstitutions;

        public GameDataSnapshot(Map<String, Integer> idMap, Set<String> blockSubstitutions, Set<String> itemSubstitutions) {
            this.idMap = idMap;
            this.blockSubstitutions = blockSubstitutions;
            this.itemSubstitutions = itemSubstitutions;
        }
    }

    /** The snapshot of this side's registries: every block and item name with its id, no substitutions. */
    public static GameDataSnapshot buildItemDataList() {
        Map<String, Integer> idMap = new LinkedHashMap<>();
        for (String name : blockRegistry.getNames()) {
            idMap.put("\u0001" + name, blockRegistry.func_148757_b(blockRegistry.func_82594_a(name)));
        }
        for (String name : itemRegistry.getNames()) {
            idMap.put("\u0002" + name, itemRegistry.func_148757_b(itemRegistry.func_82594_a(name)));
        }
        return new GameDataSnapshot(idMap, new HashSet<>(), new HashSet<>());
    }

    /** Moves registered blocks and items to the ids of the map; returns the names the map has and this side lacks. */
    public static List<String> injectWorldIDMap(Map<String, Integer> dataList, Set<String> blockSubstitutions,
                                                Set<String> itemSubstitutions, boolean injectFrozenData, boolean isLocalWorld) {
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Integer> e : dataList.entrySet()) {
            String key = e.getKey();
            char kind = key.isEmpty() ? 0 : key.charAt(0);
            String name = kind == '\u0001' || kind == '\u0002' ? key.substring(1) : key;
            boolean isBlock = kind == '\u0001';
            FMLControlledNamespacedRegistry<?> registry = isBlock ? blockRegistry : itemRegistry;
            if (!registry.func_148741_d(name)) {
                missing.add(key);
                continue;
            }
            registry.move(name, e.getValue());
        }
        return missing;
    }
}
