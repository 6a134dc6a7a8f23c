/*
 * Forge mod entry point that forwards the pre-init, init and post-init lifecycle events to a
 * side-specific proxy. It also holds the mod's shared logger and a formatting debug helper.
 */
package su.ixneren.oneblock;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.proxy.CommonProxy;

@Mod(
    modid = Reference.MOD_ID, version = Reference.VERSION, name = Reference.NAME,
    dependencies = Reference.DEPENDENCIES
)
public class MetaOneBlock {

    public static final boolean DEBUG = true;
    public static final Logger logger = LogManager.getLogger("OneBlock");

    @Mod.Instance(Reference.MOD_ID) public static MetaOneBlock instance;

    /**
     * FML loads this field by class name from the two Reference strings: ClientProxy on the client
     * and CommonProxy otherwise.
     */
    @SidedProxy(clientSide = Reference.CLIENT_PROXY_LOCATION, serverSide = Reference.COMMON_PROXY_LOCATION)
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);

        Invoke.server(() -> {

        });
    }

    /**
     * Formats with String.format before logging, so a mismatch between placeholders and arguments
     * throws instead of logging. Output goes at info level whatever DEBUG holds.
     */
    public static void debug(String format, Object... objs) {
        logger.info(String.format(format, objs));
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
