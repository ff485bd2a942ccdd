// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationState (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** What a controller's handler sees for one evaluation; remembers the animation the handler set. */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final float limbSwing, limbSwingAmount, partialTick;
    private final boolean isMoving;
    private RawAnimation animation;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable; this.limbSwing = limbSwing; this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick; this.isMoving = isMoving;
    }

    public T getAnimatable() { return animatable; }
    public float getLimbSwing() { return limbSwing; }
    public float getLimbSwingAmount() { return limbSwingAmount; }
    public float getPartialTick() { return partialTick; }
    public boolean isMoving() { return isMoving; }
    public void setAnimation(RawAnimation animation) { this.animation = animation; }
    public PlayState setAndContinue(RawAnimation animation) { this.animation = animation; return PlayState.CONTINUE; }
    /** Host: the animation the handler set (null if none). */
    public RawAnimation getAnimation() { return animation; }
    /** Host: a fresh state with the same inputs. */
    public AnimationState<T> copy() { return new AnimationState<>(animatable, limbSwing, limbSwingAmount, partialTick, isMoving); }
}
