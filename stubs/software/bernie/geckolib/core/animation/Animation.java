// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.Animation (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

/** Holds the loop types of animation stages. */
public final class Animation {
    private Animation() {}
    public enum LoopType { DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP }
}
