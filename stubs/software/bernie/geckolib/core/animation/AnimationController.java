// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationController (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** A triggered animation plays until its play-once stages have run (lengths from the animation files); otherwise the handler picks. */
public class AnimationController<T extends GeoAnimatable> {
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation triggered, current;
    private double triggerStart, start;
    private String currentName;

    /**
     * transitionTicks is ignored in this stub, so a new animation takes over at once, unlike
     * GeckoLib, which blends into it over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable; this.name = name; this.handler = handler;
    }

    public String getName() { return name; }
    public String getCurrentAnimationName() { return currentName; }
    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) { triggerable.put(animName, animation); return this; }
    public void tryTriggerAnimation(String animName) {
        RawAnimation a = triggerable.get(animName);
        if (a != null) { triggered = a; triggerStart = animatable.getTick(animatable); }
    }

    public RawAnimation process() { return process(animatable.getTick(animatable), 0); }

    /** Evaluates at the tick; returns the animation playing (null: none). */
    public RawAnimation process(double tick, float partialTick) {
        if (triggered != null && (currentName = stage(triggered, tick - triggerStart)) != null) return current = triggered;
        triggered = null;
        // Movement here is horizontal velocity above 0.015 blocks per tick: (0.01, 0.01) gives
        // about 0.014 and counts as still. GeckoLib's entity renderer derives it from limb swing
        // instead.
        boolean moving = animatable instanceof Entity e && Math.hypot(e.m_20184_().x, e.m_20184_().z) > 0.015;
        AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, moving);
        if (handler.handle(state) == PlayState.STOP || state.getAnimation() == null) { currentName = null; return current = null; }
        if (state.getAnimation() != current) { current = state.getAnimation(); start = tick; }
        currentName = stage(current, tick - start);
        return current;
    }

    /** The stage playing t ticks in; null once only ended play-once stages remain. */
    private static String stage(RawAnimation a, double t) {
        for (RawAnimation.Stage s : a.getAnimationStages())
            if (s.loopType() != Animation.LoopType.PLAY_ONCE || (t -= Math.max(0, GeckoLibCache.getAnimationLength(s.animationName()))) < 0) return s.animationName();
        return null;
    }
}
