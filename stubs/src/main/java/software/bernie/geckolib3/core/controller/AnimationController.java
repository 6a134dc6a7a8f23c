// Stand-in for GeckoLib (animated block models): a named controller that asks its predicate each frame
// which animation to play and records it (no keyframes are read or applied).
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {

    /** The predicate a controller asks each frame. */
    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;

    private AnimationState animationState = AnimationState.Stopped;
    private AnimationBuilder requested;
    private String currentAnimation;
    private boolean currentLoops;
    private boolean needsReload;
    private int frames;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    public String getName() {
        return name;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public void setAnimation(AnimationBuilder builder) {
        this.requested = builder;
    }

    public void markNeedsReload() {
        this.needsReload = true;
    }

    /** The name of the animation playing now, or null when stopped. */
    public String getCurrentAnimation() {
        return animationState == AnimationState.Stopped ? null : currentAnimation;
    }

    /** How many frames the controller has processed. */
    public int getFrames() {
        return frames;
    }

    /** One frame: asks the predicate and records the animation it set (its first entry) as playing. */
    public void process(float partialTick) {
        frames++;
        if (needsReload) {
            needsReload = false;
            currentAnimation = null;
        }
        PlayState playState = predicate.test(new AnimationEvent<>(animatable, partialTick, this));
        if (playState != PlayState.CONTINUE || requested == null || requested.getAnimations().isEmpty()) {
            animationState = AnimationState.Stopped;
            return;
        }
        AnimationBuilder.Entry first = requested.getAnimations().get(0);
        boolean changed = !first.name.equals(currentAnimation) || animationState == AnimationState.Stopped;
        currentAnimation = first.name;
        currentLoops = first.loop;
        if (changed && transitionLengthTicks > 0 && animationState != AnimationState.Transitioning) {
            animationState = AnimationState.Transitioning;
        } else {
            animationState = AnimationState.Running;
        }
    }
}
