/*
 * Holds the generator block, its phantom counterpart and two shared constants, and registers them
 * during mod init. Only init does work: it registers the tile entity class, both blocks and two
 * event listeners, then fills the accepted-fluid data through GenUtils. preInit and postInit are
 * empty hooks.
 */
package su.ixneren.oneblock.common.generator;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.material.Material;

import su.ixneren.lib.utils.RegistryUtils;
import su.ixneren.oneblock.Reference;
import su.ixneren.oneblock.common.generator.block.FantomBlock;
import su.ixneren.oneblock.common.generator.block.GeneratorBlock;
import su.ixneren.oneblock.common.generator.eventhandlers.GeneratorEvents;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.events.OneBlockListener;

public class GeneratorHandler {
    public static final int GENERATOR_REQUEST_RADIUS = 30;
    public static final int SYNC_MINDED_BLOCKS_COOLDOWN_TICKS = 5;

    /**
     * Created when the class loads, so both instances exist before init registers them under the
     * same names passed to their constructors.
     */
    public static final GeneratorBlock GENERATOR_BLOCK =
        new GeneratorBlock(
            Material.field_151576_e, "generator"
        );

    public static final FantomBlock FANTOM_GENERATOR_BLOCK =
        new FantomBlock(
            Material.field_151576_e, "fantom_generator"
        );

    public static void preInit(FMLPreInitializationEvent event) {}

    public static void init(FMLInitializationEvent event) {
        // The tile entity id carries the mod's resource prefix, so saved worlds can map stored
        // tile entities back to this class.
        GameRegistry.registerTileEntity(
            GeneratorTileEntity.class,
            Reference.RESOURCE_PREFIX + "GeneratorTileEntity"
        );

        GameRegistry.registerBlock(
            GENERATOR_BLOCK,
            "generator"
        );

        GameRegistry.registerBlock(
            FANTOM_GENERATOR_BLOCK,
            "fantom_generator"
        );

        RegistryUtils.registerEventHandler(
            new GeneratorEvents()
        );

        RegistryUtils.registerEventHandler(
            new OneBlockListener()
        );

        // Runs after the blocks and listeners are registered, as the last step of init.
        GenUtils.initAcceptFluids();
    }

    public static void postInit(FMLPostInitializationEvent event) {}

}
