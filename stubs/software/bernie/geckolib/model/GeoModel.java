// Stand-in for GeckoLib's software.bernie.geckolib.model.GeoModel (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.model;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

/** Where an animatable's model, texture and animations live; reads bones and animation lengths from them. */
public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    /** Bones of the model's geo file. */
    public List<GeoBone> getBones(T animatable) { return GeckoLibCache.getBones(getModelResource(animatable)); }

    /** Length in ticks of the named animation in the model's animation file, or -1 if it has none. */
    public double getAnimationLengthTicks(T animatable, String name) { return GeckoLibCache.getAnimationLengthTicks(getAnimationResource(animatable), name); }

    /** Evaluates every controller of the animatable at its tick plus the partial tick. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        double tick = animatable.getTick(animatable) + state.getPartialTick();
        for (AnimationController<T> c : manager.getAnimationControllers().values())
            c.process(state.copy(), tick, name -> getAnimationLengthTicks(animatable, name));
    }
}
