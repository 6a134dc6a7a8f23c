// Stand-in for GeckoLib (animated block models): keeps one AnimationData per unique id of an animated
// object, asking the object to register its controllers the first time.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {

    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    public AnimationData getOrCreateAnimationData(Integer uniqueID) {
        AnimationData d = data.get(uniqueID);
        if (d == null) {
            d = new AnimationData();
            data.put(uniqueID, d);
            animatable.registerControllers(d);
        }
        return d;
    }
}
