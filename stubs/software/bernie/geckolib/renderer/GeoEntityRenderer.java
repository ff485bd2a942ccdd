// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Evaluates the entity's animation controllers, then runs every render layer on every bone of the model's geo file. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }

    @Override public GeoModel<T> getGeoModel() { return model; }
    public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }
    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) { renderLayers.add(layer); return this; }
    @Override public ResourceLocation m_5478_(T entity) { return model.getTextureResource(entity); }

    /**
     * Unlike GeckoLib, this stub never draws the model's own cubes and never moves the pose to
     * each bone, so every layer gets the entity's base pose for every bone.
     */
    @Override public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        for (AnimationController<T> c : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.m_19879_()).getAnimationControllers().values())
            c.process(entity.getTick(entity) + partialTick, partialTick);
        RenderType type = RenderType.entityCutoutNoCull(m_5478_(entity));
        for (GeoRenderLayer<T> layer : renderLayers)
            for (GeoBone bone : GeckoLibCache.getBones(model.getModelResource(entity)))
                layer.renderForBone(poseStack, entity, bone, type, bufferSource, bufferSource.m_6299_(type), partialTick, packedLight, 655360); // 655360: no overlay
    }
}
