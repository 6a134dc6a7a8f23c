// Stand-in for FML 1.7.10 (the host): hands out block render type ids and keeps the handler of each.
package cpw.mods.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RenderingRegistry {
    /** Ids below this are the game's own render types. */
    private static int nextRenderId = 42;
    private static final Map<Integer, ISimpleBlockRenderingHandler> HANDLERS = new LinkedHashMap<>();

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
        HANDLERS.put(renderId, handler);
    }

    /** Every registered handler by its render id. */
    public static Map<Integer, ISimpleBlockRenderingHandler> getBlockHandlers() {
        return Collections.unmodifiableMap(HANDLERS);
    }
}
