// Stand-in for GeckoLib (animated block models): what an animation controller is doing.
package software.bernie.geckolib3.core;

public enum AnimationState {
    Running,
    Transitioning,
    Stopped
}
