/*
 * Client-side lifecycle hooks. Each phase first runs the matching CommonProxy step, then adds
 * client-only setup. preInit adds the merchant config, a default hologram option and texture
 * preloading. init adds key binds, rendering and two event handlers. postInit adds recipe handling
 * and a log line.
 */
package su.ixneren.oneblock.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.lib.api.texture.MetaResourcePreloader;
import su.ixneren.lib.handlers.options.OptionsHandler;
import su.ixneren.lib.utils.RegistryUtils;
import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.client.RecipeHandler;
import su.ixneren.oneblock.client.config.GeneratorMerchantConfig;
import su.ixneren.oneblock.client.eventhandlers.generator.GeneratorClientEvents;
import su.ixneren.oneblock.client.keybinds.KeyBindHandler;
import su.ixneren.oneblock.client.render.GeneratorMerchantMarker;
import su.ixneren.oneblock.client.render.RenderHandler;

public class ClientProxy extends CommonProxy{
    @Override
    public void preInit(FMLPreInitializationEvent e){
        // Running super first ensures the shared config and handler preInit steps in CommonProxy
        // have finished before the client-only steps.
        super.preInit(e);

        MetaConfigUtils.loadStaticMapConfig(GeneratorMerchantConfig.class);

        // Registers the option "generator_hologram" with the string default "true".
        OptionsHandler.addDefaultOption("generator_hologram", "true");

        // Queues the "textures" directory under the "oneblock" namespace for preloading.
        MetaResourcePreloader.addDirectory(
                new ResourceLocation(
                        "oneblock",
                        "textures"
                )
        );
    }

    @Override
    public void init(FMLInitializationEvent e){
        super.init(e);

        KeyBindHandler.init(e);
        RenderHandler.init(e);

        // Registers both client event handlers only after KeyBindHandler and RenderHandler have
        // been initialised.
        RegistryUtils.registerEventHandler(new GeneratorClientEvents());

        RegistryUtils.registerEventHandler(new GeneratorMerchantMarker());
    }

    @Override
    public void postInit(FMLPostInitializationEvent e){
        super.postInit(e);

        // Comes after super.postInit, so GeneratorHandler.postInit has already run when
        // RecipeHandler.init starts.
        RecipeHandler.init();

        MetaOneBlock.logger.info("[ONEBLOCK] postInit");
    }
}
