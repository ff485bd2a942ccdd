// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoRenderer (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();
}
