/*
 * Registers client-side rendering for the generator blocks during mod initialization. It claims
 * two block render IDs from the rendering registry and stores them in public static fields. It
 * binds a GeckoLib-based special renderer to each tile entity class and gives each generator
 * block's item form its own item renderer. The block render handlers are registered under the same
 * IDs the fields hold, so init must set those fields before anything reads them.
 */
package su.ixneren.oneblock.client.render;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

import su.ixneren.oneblock.client.model.ModelAutoGenerator;
import su.ixneren.oneblock.client.model.ModelInfinityAutoGenerator;
import su.ixneren.oneblock.client.render.block.BlockAutoGeneratorRenderer;
import su.ixneren.oneblock.client.render.block.BlockInfinityAutoGeneratorRenderer;
import su.ixneren.oneblock.client.render.itemblock.AutoGeneratorRenderItemBlock;
import su.ixneren.oneblock.client.render.itemblock.GeneratorRenderItemBlock;
import su.ixneren.oneblock.client.render.tileentity.AutoGeneratorRenderer;
import su.ixneren.oneblock.client.render.tileentity.GeneratorRenderTileEntity;
import su.ixneren.oneblock.client.render.tileentity.InfinityAutoGeneratorRenderer;
import su.ixneren.oneblock.common.autogenerator.AutoGeneratorHandler;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;
import su.ixneren.oneblock.common.generator.GeneratorHandler;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

public class RenderHandler {

    /**
     * Stays 0 until init assigns the ID obtained from the rendering registry.
     */
    public static int renderAutoGeneratorBlockId;
    public static int renderInfinityBlockId;

    public static void init(FMLInitializationEvent event) {
        ClientRegistry.bindTileEntitySpecialRenderer(GeneratorTileEntity.class, new GeneratorRenderTileEntity());
        // Each call returns a fresh ID, so the two fields hold different values. Both are obtained
        // before the block handlers below are registered under them.
        renderAutoGeneratorBlockId = RenderingRegistry.getNextAvailableRenderId();
        renderInfinityBlockId = RenderingRegistry.getNextAvailableRenderId();

        RenderingRegistry.registerBlockHandler(renderAutoGeneratorBlockId, new BlockAutoGeneratorRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(
            AutoGeneratorTileEntity.class,
            new AutoGeneratorRenderer(new ModelAutoGenerator())
        );
        RenderingRegistry.registerBlockHandler(renderInfinityBlockId, new BlockInfinityAutoGeneratorRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(
            InfinityAutoGeneratorTileEntity.class,
            new InfinityAutoGeneratorRenderer(new ModelInfinityAutoGenerator())
        );


        // The nano, quantum and draconic items share the plain auto-generator model. Each gets its
        // own tile instance built with its tier name, and the item renderer passes that tile to
        // the model for model, texture and animation lookups.
        MinecraftForgeClient.registerItemRenderer(
            Item.func_150898_a(AutoGeneratorHandler.NANO_AUTO_GENERATOR_BLOCK),
            new AutoGeneratorRenderItemBlock<>(new ModelAutoGenerator(), new AutoGeneratorTileEntity("nano"))
        );
        MinecraftForgeClient.registerItemRenderer(
            Item.func_150898_a(AutoGeneratorHandler.QUANTUM_AUTO_GENERATOR_BLOCK),
            new AutoGeneratorRenderItemBlock<>(new ModelAutoGenerator(), new AutoGeneratorTileEntity("quantum"))
        );
        MinecraftForgeClient.registerItemRenderer(
            Item.func_150898_a(AutoGeneratorHandler.DRACONIC_AUTO_GENERATOR_BLOCK),
            new AutoGeneratorRenderItemBlock<>(new ModelAutoGenerator(), new AutoGeneratorTileEntity("draconic"))
        );
        // The infinity tier uses its own model and tile class rather than a named tier.
        MinecraftForgeClient.registerItemRenderer(
            Item.func_150898_a(AutoGeneratorHandler.INFINITY_AUTO_GENERATOR_BLOCK),
            new AutoGeneratorRenderItemBlock<>(new ModelInfinityAutoGenerator(), new InfinityAutoGeneratorTileEntity())
        );
        // The basic generator's item renderer is given the block itself instead of a model and
        // tile.
        MinecraftForgeClient.registerItemRenderer(
            Item.func_150898_a(GeneratorHandler.GENERATOR_BLOCK),
            new GeneratorRenderItemBlock(GeneratorHandler.GENERATOR_BLOCK)
        );
    }
}
