// Stand-in for GeckoLib (animated block models): a renderer of an animated model (there is no GL here,
// so render draws nothing).
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public interface IGeoRenderer<T extends IAnimatable> {

    AnimatedGeoModel<T> getGeoModelProvider();

    ResourceLocation getTextureLocation(T animatable);

    default Integer getUniqueID(T animatable) {
        return System.identityHashCode(animatable);
    }

    default Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }
}
