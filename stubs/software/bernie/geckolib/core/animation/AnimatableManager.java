// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimatableManager (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** The controllers of one animatable, by name, as registerControllers added them. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<? extends GeoAnimatable> c : registrar.controllers()) controllers.put(c.getName(), (AnimationController<T>) c);
    }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }
    public AnimationController<T> getController(String name) { return controllers.get(name); }

    /** Triggers the animation on that controller; an unknown controller or animation does nothing. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> c = controllers.get(controllerName);
        if (c != null) c.tryTriggerAnimation(animName);
    }

    /** Triggers the animation on every controller that has it. */
    public void tryTriggerAnimation(String animName) { for (AnimationController<T> c : controllers.values()) c.tryTriggerAnimation(animName); }

    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) { controllers.addAll(Arrays.asList(added)); return this; }
        public ControllerRegistrar remove(String name) { controllers.removeIf(c -> c.getName().equals(name)); return this; }
    }
}
