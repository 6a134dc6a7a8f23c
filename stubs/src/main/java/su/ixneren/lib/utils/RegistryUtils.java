// Working replacement for metalib (the maker's library): registers an event handler on both Forge's and FML's event buses.
package su.ixneren.lib.utils;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraftforge.common.MinecraftForge;

public final class RegistryUtils {
    private RegistryUtils() {
    }

    /** Handlers may mix Forge events and FML events (ticks, input), so the object goes on both buses. */
    public static void registerEventHandler(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }
}
