package su.ixneren.oneblock.client.render.itemblock;

import net.minecraft.item.ItemStack;

import net.minecraftforge.client.IItemRenderer;

import su.ixneren.oneblock.common.generator.block.GeneratorBlock;

/**
 * Item renderer of the generator block: it claims every render type and draws nothing of its own.
 */
public class GeneratorRenderItemBlock implements IItemRenderer {

    private final GeneratorBlock block;

    public GeneratorRenderItemBlock(GeneratorBlock block) {
        this.block = block;
    }

    @Override
    public boolean handleRenderType(ItemStack itemStack, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack itemStack, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack itemStack, Object... data) {}

}
