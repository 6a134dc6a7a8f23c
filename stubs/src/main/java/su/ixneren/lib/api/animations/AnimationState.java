// Working replacement for metalib (the maker's library): a key frame of an animation, at a percent of its duration.
package su.ixneren.lib.api.animations;

public final class AnimationState {
    final float percent;
    float scale = 1f;
    float opacity = 1f;

    private AnimationState(float percent) {
        this.percent = percent;
    }

    /** A key frame at the given point of the animation, 0 to 100. */
    public static AnimationState of(float percent) {
        return new AnimationState(percent);
    }

    public AnimationState setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public AnimationState setOpacity(float opacity) {
        this.opacity = opacity;
        return this;
    }
}
