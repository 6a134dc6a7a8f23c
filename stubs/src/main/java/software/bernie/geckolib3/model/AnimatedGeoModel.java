// Stand-in for GeckoLib (animated block models): names an object's model, texture and animation files,
// and runs the object's animation controllers for a frame.
package software.bernie.geckolib3.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {

    private final Map<String, GeoModel> models = new HashMap<>();

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T object);

    /** The model at the location; one object per location (the file itself is not read). */
    public GeoModel getModel(ResourceLocation location) {
        return models.computeIfAbsent(String.valueOf(location), k -> new GeoModel(location));
    }

    /** Runs one frame of every controller the object registered under this id. */
    public void setLivingAnimations(T animatable, Integer uniqueID) {
        AnimationData data = animatable.getFactory().getOrCreateAnimationData(uniqueID);
        for (AnimationController<?> controller : data.getAnimationControllers().values()) {
            controller.process(0.0F);
        }
    }
}
