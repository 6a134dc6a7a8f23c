/*
 * Creates the four auto generator blocks as static constants and registers them across FML's
 * lifecycle. preInit builds the item registry for the "oneblock" id. init then registers both tile
 * entity classes under Reference.RESOURCE_PREFIX names, and registers each block with its
 * item-block class and registry name. The nano, quantum and draconic blocks share
 * AutoGeneratorBlock and ItemBlockAutoGenerator and differ only by their tier string, while the
 * infinity block has its own block and item-block types. postInit does nothing.
 */
package su.ixneren.oneblock.common.autogenerator;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.material.Material;

import su.ixneren.oneblock.Reference;
import su.ixneren.oneblock.common.autogenerator.block.AutoGeneratorBlock;
import su.ixneren.oneblock.common.autogenerator.block.InfinityAutoGeneratorBlock;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorItemRegistry;
import su.ixneren.oneblock.common.autogenerator.itemblock.ItemBlockAutoGenerator;
import su.ixneren.oneblock.common.autogenerator.itemblock.ItemInfinityAutoGeneratorBlock;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

public class AutoGeneratorHandler {

    /**
     * The three tiered blocks pass the same material and the same 0.5F value; only the registry
     * name and the tier string differ.
     */
    public static final AutoGeneratorBlock NANO_AUTO_GENERATOR_BLOCK = new AutoGeneratorBlock(
        Material.field_151577_b,
        "nano_auto_generator",
        0.5F,
        "nano"
    );

    public static final AutoGeneratorBlock QUANTUM_AUTO_GENERATOR_BLOCK = new AutoGeneratorBlock(
        Material.field_151577_b,
        "quantum_auto_generator",
        0.5F,
        "quantum"
    );

    public static final AutoGeneratorBlock DRACONIC_AUTO_GENERATOR_BLOCK = new AutoGeneratorBlock(
        Material.field_151577_b,
        "draconic_auto_generator",
        0.5F,
        "draconic"
    );

    /**
     * Takes no tier string, unlike the three tiered blocks above.
     */
    public static final InfinityAutoGeneratorBlock INFINITY_AUTO_GENERATOR_BLOCK = new InfinityAutoGeneratorBlock(
        Material.field_151577_b,
        "infinity_auto_generator",
        0.5F
    );

    public static void preInit(FMLPreInitializationEvent event) {
        // The new instance is not kept anywhere, so only the work done in its constructor has any
        // effect.
        new AutoGeneratorItemRegistry(
            "oneblock",
            event
        );
    }

    public static void init(FMLInitializationEvent event){

        // These strings are the ids the tile entities are saved under, so renaming them stops
        // generators already placed in a world from loading their tile data.
        GameRegistry.registerTileEntity(
            AutoGeneratorTileEntity.class,
            Reference.RESOURCE_PREFIX + "AutoGeneratorTileEntity"
        );

        GameRegistry.registerTileEntity(
            InfinityAutoGeneratorTileEntity.class,
            Reference.RESOURCE_PREFIX + "InfinityAutoGeneratorTileEntity"
        );

        // The tiered blocks share ItemBlockAutoGenerator; the infinity block below uses
        // ItemInfinityAutoGeneratorBlock instead.
        GameRegistry.registerBlock(
            NANO_AUTO_GENERATOR_BLOCK,
            ItemBlockAutoGenerator.class,
            "nano_auto_generator"
        );

        GameRegistry.registerBlock(
            QUANTUM_AUTO_GENERATOR_BLOCK,
            ItemBlockAutoGenerator.class,
            "quantum_auto_generator"
        );

        GameRegistry.registerBlock(
            DRACONIC_AUTO_GENERATOR_BLOCK,
            ItemBlockAutoGenerator.class,
            "draconic_auto_generator"
        );

        GameRegistry.registerBlock(
            INFINITY_AUTO_GENERATOR_BLOCK,
            ItemInfinityAutoGeneratorBlock.class,
            "infinity_auto_generator"
        );

    }

    public static void postInit(FMLPostInitializationEvent event) {

    }

}
