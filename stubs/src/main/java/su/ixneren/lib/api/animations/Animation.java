// Working replacement for metalib (the maker's library): a looping key-frame animation of scale and opacity driven by the wall clock.
package su.ixneren.lib.api.animations;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * {@link #start()} sets time zero; each {@link #cycle()} computes the point in the current loop
 * (elapsed time modulo the duration, as a percent) and interpolates scale and opacity linearly
 * between the surrounding key frames. Before any cycle the values are those of the first frame.
 */
public final class Animation {
    private final long durationMs;
    private final List<AnimationState> states = new ArrayList<>();
    private long startedAt = System.currentTimeMillis();
    private float scale = 1f;
    private float opacity = 1f;

    private Animation(long durationMs) {
        this.durationMs = Math.max(1L, durationMs);
    }

    public static Animation of(long durationMs) {
        return new Animation(durationMs);
    }

    public Animation addState(AnimationState state) {
        states.add(state);
        states.sort(Comparator.comparingDouble(s -> s.percent));
        AnimationState first = states.get(0);
        scale = first.scale;
        opacity = first.opacity;
        return this;
    }

    public void start() {
        startedAt = System.currentTimeMillis();
        cycle();
    }

    public void cycle() {
        if (states.isEmpty())
            return;
        long elapsed = Math.max(0L, System.currentTimeMillis() - startedAt);
        float percent = (elapsed % durationMs) * 100f / durationMs;
        AnimationState before = states.get(0), after = states.get(states.size() - 1);
        for (AnimationState state : states) {
            if (state.percent <= percent) before = state;
            if (state.percent >= percent) {
                after = state;
                break;
            }
        }
        float span = after.percent - before.percent;
        float t = span <= 0 ? 0f : (percent - before.percent) / span;
        scale = before.scale + (after.scale - before.scale) * t;
        opacity = before.opacity + (after.opacity - before.opacity) * t;
    }

    public float getScale() {
        return scale;
    }

    public float getOpacity() {
        return opacity;
    }
}
