// Stand-in for FML 1.7.10 (the host): knows which mod ids are loaded and which mod is being set up.
package cpw.mods.fml.common;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private static final Set<String> loadedMods = new LinkedHashSet<>();
    private static String activeModId = "minecraft";

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modid) {
        return loadedMods.contains(modid);
    }

    /** For the host launcher: marks a mod id as loaded. */
    public static void addLoadedMod(String modid) {
        loadedMods.add(modid);
    }

    /** For the host launcher: the mod whose lifecycle runs now; GameRegistry names its entries after it. */
    public static void setActiveModId(String modid) {
        activeModId = modid;
    }

    public static String getActiveModId() {
        return activeModId;
    }
}
