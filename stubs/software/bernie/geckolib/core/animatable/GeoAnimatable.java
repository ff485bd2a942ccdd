// Stand-in for GeckoLib's software.bernie.geckolib.core.animatable.GeoAnimatable (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);
    AnimatableInstanceCache getAnimatableInstanceCache();
    /**
     * Gives 0 here; GeckoLib leaves getTick abstract.
     */
    default double getTick(Object object) { return 0; }
}
