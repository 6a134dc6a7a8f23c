/*
 * Draws a GeckoLib animated model for a block's item form in every item view. A single tile
 * instance supplied at construction stands in for a placed block. The model provider resolves the
 * model, texture and animation state from that tile, and the IGeoRenderer render call draws the
 * model with the GL state this class sets up.
 */
package su.ixneren.oneblock.client.render.itemblock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import static org.lwjgl.opengl.GL11.*;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class AutoGeneratorRenderItemBlock<T extends TileEntity & IAnimatable> implements IItemRenderer, IGeoRenderer<T> {

    private final AnimatedGeoModel<T> modelProvider;
    /**
     * Shared by every stack this renderer draws, so all of them show the same animation state.
     */
    private final T tile;

    public AutoGeneratorRenderItemBlock(
        AnimatedGeoModel<T> modelProvider,
        T tile
    ) {
        this.modelProvider = modelProvider;
        this.tile = tile;
    }

    /**
     * Accepting every render type and helper sends inventory, held and dropped stacks all through
     * renderItem.
     */
    @Override
    public boolean handleRenderType(ItemStack itemStack, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(tile));

        if (model == null) {
            return;
        }

        // Partial tick from the game timer, passed to the color lookup and to render.
        float partialTicks = Minecraft.func_71410_x().field_71428_T.field_74281_c;

        modelProvider.setLivingAnimations(tile, this.getUniqueID(tile));

        // The current matrix mode is saved so the finally block can restore it after popping the
        // matrix and attributes, even if rendering throws.
        int prevMatrixMode = glGetInteger(GL_MATRIX_MODE);
        glMatrixMode(GL_MODELVIEW);
        glPushMatrix();
        glPushAttrib(GL_ALL_ATTRIB_BITS);

        try {
            glEnable(GL_DEPTH_TEST);

            glDepthMask(true);
            glColor4f(1f, 1f, 1f, 1f);

            // Shifts half a block on X and Z and slightly down, then turns the model 180 degrees
            // about Y before the per-view adjustment.
            glTranslatef(0.5f, -0.05f, 0.5f);
            glRotatef(180f, 0f, 1f, 0f);
            applyItemTransform(type);

            Minecraft.func_71410_x().field_71446_o.func_110577_a(this.getTextureLocation(tile));

            // Color channels arrive as 0 to 255 and GL expects 0 to 1, so 255 becomes 1.0 and 128
            // becomes about 0.5.
            Color renderColor = this.getRenderColor(tile, partialTicks);
            this.render(model, tile, partialTicks,
                (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f,
                (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255f
            );
        } finally {
            glPopAttrib();
            glPopMatrix();
            glMatrixMode(prevMatrixMode);
        }
    }

    /**
     * First-person views are raised half a unit and turned -90 degrees. Dropped entities shift
     * half a unit on X and Z, and when RenderItem.field_82407_g is set they also drop half a unit
     * and turn 90 degrees. Other views keep the base transform.
     */
    private void applyItemTransform(ItemRenderType type) {
        switch (type) {
            case EQUIPPED_FIRST_PERSON: {
                glTranslatef(0f, 0.5f, 0f);
                glRotatef(-90f, 0f, 1f, 0f);
            } break;
            case ENTITY: {
                glTranslatef(0.5f, 0, 0.5f);

                if (RenderItem.field_82407_g) {
                    glTranslatef(0f, -0.5f, 0f);
                    glRotatef(90f, 0f, 1f, 0f);
                }
            } break;
            default: break;
        }
    }


    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T tile) {
        return modelProvider.getTextureLocation(tile);
    }
}
