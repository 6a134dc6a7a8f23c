/*
 * Draws the auto generator in inventory lists by building a sample tile of the block's tier and
 * handing it to the tile entity renderer dispatcher at the origin. In the world it draws nothing
 * and leaves the block to its tile renderer. Subclasses swap the sample through createTile and the
 * handler through getRenderId.
 */
package su.ixneren.oneblock.client.render.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import su.ixneren.oneblock.client.render.RenderHandler;
import su.ixneren.oneblock.common.autogenerator.block.AutoGeneratorBlock;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

/**
 * Draws an auto generator in inventories through its tile renderer; in the world the tile
 * renderer alone draws it.
 */
public class BlockAutoGeneratorRenderer implements ISimpleBlockRenderingHandler {

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        GL11.glPushMatrix();
        GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        // Vertices are shifted by -0.5 first and then turned, so the unit block is centred on the
        // origin and spins in place.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        TileEntityRendererDispatcher.field_147556_a.func_147549_a(createTile(block), 0.0, 0.0, 0.0, 0.0F);
        GL11.glPopMatrix();
    }

    protected TileEntity createTile(Block block) {
        // Only blocks of type AutoGeneratorBlock may use this handler; any other block fails the
        // cast.
        return new AutoGeneratorTileEntity(((AutoGeneratorBlock) block).tier);
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return RenderHandler.renderAutoGeneratorBlockId;
    }

}
