// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoEntity (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** A GeoAnimatable entity: ticks come from its tickCount; triggers go to its own manager. */
public interface GeoEntity extends GeoAnimatable {
    @Override default double getTick(Object entity) { return ((Entity) entity).f_19797_; }

    /** Starts the named triggerable animation on the named controller; unknown names do nothing. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_()).tryTriggerAnimation(controllerName, animName);
    }
}
