// Stand-in for GeckoLib (animated block models): the list of named animations a controller is asked to play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimationBuilder {

    /** One requested animation: its name and whether it loops. */
    public static final class Entry {
        public final String name;
        public final boolean loop;

        Entry(String name, boolean loop) {
            this.name = name;
            this.loop = loop;
        }
    }

    private final List<Entry> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String name, boolean loop) {
        animations.add(new Entry(name, loop));
        return this;
    }

    public List<Entry> getAnimations() {
        return Collections.unmodifiableList(animations);
    }
}
