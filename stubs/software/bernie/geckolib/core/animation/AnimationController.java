// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationController (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Picks an animation each evaluation: a triggered animation wins until it ends (play-once stages last their
 * length from the animation file; loop/hold stages never end), otherwise the state handler decides.
 */
public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }

    /** Horizontal speed above which an entity counts as moving. */
    public static final double MOVING_SPEED = 0.015;
    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private RawAnimation triggeredAnimation, currentAnimation;
    private double triggerStart, currentStart;
    private String currentStageName;
    private PlayState lastPlayState = PlayState.STOP;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable; this.name = name; this.transitionTicks = transitionTicks; this.handler = handler;
    }

    public String getName() { return name; }
    public T getAnimatable() { return animatable; }
    public int getTransitionTicks() { return transitionTicks; }
    public Map<String, RawAnimation> getTriggerableAnimations() { return Collections.unmodifiableMap(triggerableAnimations); }
    public RawAnimation getTriggeredAnimation() { return triggeredAnimation; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    /** Name of the stage playing at the last evaluation, or null when stopped. */
    public String getCurrentAnimationName() { return currentStageName; }
    public PlayState getLastPlayState() { return lastPlayState; }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) { triggerableAnimations.put(animName, animation); return this; }

    /** Starts the registered triggerable animation now (at the animatable's tick); false if the name is unknown. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggeredAnimation = anim;
        triggerStart = animatable.getTick(animatable);
        return true;
    }

    public void stopTriggeredAnimation() { triggeredAnimation = null; }

    /** Evaluates at the animatable's current tick; lengths come from the animation files on the classpath. */
    public RawAnimation process() {
        return process(new AnimationState<>(animatable, 0, (float) horizontalSpeed(animatable), 0, isMoving(animatable)),
                animatable.getTick(animatable), GeckoLibCache::findAnimationLengthTicks);
    }

    /** Evaluates at the tick; lengthTicks gives an animation's length in ticks (negative = unknown). Returns the animation now playing or null. */
    public RawAnimation process(AnimationState<T> state, double tick, ToDoubleFunction<String> lengthTicks) {
        if (triggeredAnimation != null) {
            if (tick - triggerStart < totalLength(triggeredAnimation, lengthTicks)) {
                currentAnimation = triggeredAnimation; currentStart = triggerStart;
                currentStageName = stageAt(triggeredAnimation, tick - triggerStart, lengthTicks);
                lastPlayState = PlayState.CONTINUE;
                return currentAnimation;
            }
            if (currentAnimation == triggeredAnimation) currentAnimation = null;
            triggeredAnimation = null;
        }
        lastPlayState = handler.handle(state);
        if (lastPlayState == PlayState.STOP) { currentAnimation = null; currentStageName = null; return null; }
        RawAnimation set = state.getAnimation();
        if (set != null && !set.equals(currentAnimation)) { currentAnimation = set; currentStart = tick; }
        currentStageName = currentAnimation == null ? null : stageAt(currentAnimation, tick - currentStart, lengthTicks);
        return currentAnimation;
    }

    private static boolean endless(RawAnimation.Stage s) {
        return s.loopType() == Animation.LoopType.LOOP || s.loopType() == Animation.LoopType.HOLD_ON_LAST_FRAME;
    }

    /** Ticks until the animation ends (infinite when a stage loops or holds). */
    public static double totalLength(RawAnimation anim, ToDoubleFunction<String> lengthTicks) {
        double total = 0;
        for (RawAnimation.Stage s : anim.getAnimationStages()) {
            if (endless(s)) return Double.POSITIVE_INFINITY;
            total += Math.max(0, lengthTicks.applyAsDouble(s.animationName()));
        }
        return total;
    }

    private static String stageAt(RawAnimation anim, double elapsed, ToDoubleFunction<String> lengthTicks) {
        String last = null;
        for (RawAnimation.Stage s : anim.getAnimationStages()) {
            last = s.animationName();
            if (endless(s)) return last;
            double len = Math.max(0, lengthTicks.applyAsDouble(last));
            if (elapsed < len) return last;
            elapsed -= len;
        }
        return last;
    }

    /** Horizontal length of an entity's delta movement (0 for non-entities). */
    public static double horizontalSpeed(Object animatable) {
        if (!(animatable instanceof Entity e)) return 0;
        Vec3 v = e.m_20184_();
        return Math.sqrt(v.x * v.x + v.z * v.z);
    }

    public static boolean isMoving(Object animatable) { return horizontalSpeed(animatable) > MOVING_SPEED; }
}
