// Stand-in for GeckoLib (animated block models): a tile entity renderer that runs the tile's animation
// controllers and draws its model (nothing is drawn; there is no GL here).
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer implements IGeoRenderer<T> {

    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        T animatable = (T) tile;
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        modelProvider.setLivingAnimations(animatable, getUniqueID(animatable));
        // The x, y, z arguments go unused and no texture is bound here, whereas GeckoLib
        // translates to that position and binds the texture from getTextureLocation first.
        render(model, animatable, partialTicks, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public Integer getUniqueID(T animatable) {
        return java.util.Objects.hash(animatable.field_145851_c, animatable.field_145848_d, animatable.field_145849_e);
    }

    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return modelProvider.getTextureLocation(animatable);
    }
}
