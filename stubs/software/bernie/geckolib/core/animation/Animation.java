// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.Animation (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

public final class Animation {
    public enum LoopType { PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP }
}
