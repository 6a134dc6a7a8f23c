/*
 * Runs the setup shared by both sides in each FML phase. preInit loads configs and prepares the
 * generator and auto-generator handlers. init starts GeckoLib, registers the GUI handler and
 * initialises those handlers. postInit finishes the generator handler. ClientProxy extends this
 * class and calls each of these methods first.
 */
package su.ixneren.oneblock.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import software.bernie.geckolib3.GeckoLib;

import su.ixneren.lib.api.config.MetaConfigUtils;
import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.common.GuiHandler;
import su.ixneren.oneblock.common.autogenerator.AutoGeneratorHandler;
import su.ixneren.oneblock.common.bases.ConfigHandler;
import su.ixneren.oneblock.common.config.InfinityAutoGeneratorConfig;
import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.GeneratorHandler;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent e){
        // The static config class is loaded first, ahead of ConfigHandler and both handlers'
        // preInit steps.
        MetaConfigUtils.loadStaticMapConfig(InfinityAutoGeneratorConfig.class);

        // ConfigHandler receives the mod configuration directory from the FML event.
        ConfigHandler.preInit(e.getModConfigurationDirectory());

        GeneratorHandler.preInit(e);

        OneBlockConfigs.preInit(e);

        AutoGeneratorHandler.preInit(e);
    }

    public void init(FMLInitializationEvent e){
        // Говорим, что он лишь находится на клиенте
        GeckoLib.initialize(e.getSide().isClient());

        NetworkRegistry.INSTANCE.registerGuiHandler(MetaOneBlock.instance, new GuiHandler()); // регистрируем слушатель интеракции игрока с гуи

        // GeneratorHandler.init runs before AutoGeneratorHandler.init, which keeps the same order
        // as in preInit.
        GeneratorHandler.init(e);

        AutoGeneratorHandler.init(e);

        // ConfigHandler.init runs last in this phase, after both handlers have been initialised.
        ConfigHandler.init();
    }

    public void postInit(FMLPostInitializationEvent e){
        // Only the generator handler has a postInit step here.
        GeneratorHandler.postInit(e);
    }
}
