// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoRenderer (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.renderer;

import java.util.List;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** A renderer driven by a GeoModel and its render layers. */
public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();
    /** The animatable being rendered now (null between renders). */
    T getAnimatable();
    List<GeoRenderLayer<T>> getRenderLayers();
}
