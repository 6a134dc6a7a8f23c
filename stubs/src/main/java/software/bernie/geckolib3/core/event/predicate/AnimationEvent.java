// Stand-in for GeckoLib (animated block models): what a controller's predicate is given each frame.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {

    private final T animatable;
    private final float partialTick;
    private final AnimationController<T> controller;

    public AnimationEvent(T animatable, float partialTick, AnimationController<T> controller) {
        this.animatable = animatable;
        this.partialTick = partialTick;
        this.controller = controller;
    }

    public AnimationController<T> getController() {
        return controller;
    }
}
