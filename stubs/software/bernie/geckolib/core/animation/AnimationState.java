// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationState (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** What a controller's handler sees for one evaluation; keeps the animation the handler set. */
public class AnimationState<T extends GeoAnimatable> {
    private final boolean isMoving;
    private RawAnimation animation;

    /**
     * Only isMoving is kept; GeckoLib's state also exposes the other arguments.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.isMoving = isMoving;
    }

    public boolean isMoving() { return isMoving; }
    public PlayState setAndContinue(RawAnimation animation) { this.animation = animation; return PlayState.CONTINUE; }
    public RawAnimation getAnimation() { return animation; }
}
