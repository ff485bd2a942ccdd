// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoEntity (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

/** Ticks come from the entity's tickCount; unknown controller or animation names do nothing. */
public interface GeoEntity extends GeoAnimatable {
    @Override default double getTick(Object entity) { return ((Entity) entity).f_19797_; }
    default void triggerAnim(String controllerName, String animName) {
        // Local only; GeckoLib's server side sends it to clients.
        AnimationController<?> c = getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_()).getController(controllerName);
        if (c != null) c.tryTriggerAnimation(animName);
    }
}
