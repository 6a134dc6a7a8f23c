// Working replacement for metalib (the maker's library): the library's mod entry (modid "metalib"); its preInit points the library's config directory at FML's.
package su.ixneren.lib;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.lib.api.config.MetaConfigUtils;

/**
 * A host that loads this mod before the mods that require it gets the library's config files in
 * its config folder; a host that does not can call MetaConfigUtils.setConfigDirectory itself.
 */
@Mod(modid = MetaLib.MODID, name = "MetaLib", version = "1.0")
public class MetaLib {
    public static final String MODID = "metalib";

    @Mod.Instance(MODID)
    public static MetaLib instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        MetaConfigUtils.setConfigDirectory(event.getModConfigurationDirectory());
    }
}
