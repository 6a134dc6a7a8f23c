// Stand-in for GeckoLib (animated block models): the controllers of one animated object, by name.
package software.bernie.geckolib3.core.manager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {

    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimationController<?> addAnimationController(AnimationController<?> controller) {
        controllers.put(controller.getName(), controller);
        return controller;
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return Collections.unmodifiableMap(controllers);
    }
}
