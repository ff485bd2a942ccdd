// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer (plain host for the mod; not GeckoLib's code).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Renders a GeoAnimatable entity: evaluates its animation controllers, reads the bones of the model's geo file
 * and runs every render layer on every bone (with the pose stack as given).
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected T animatable;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }
    @Override public T getAnimatable() { return animatable; }
    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return Collections.unmodifiableList(renderLayers); }
    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) { renderLayers.add(layer); return this; }

    @Override public ResourceLocation m_5478_(T entity) { return model.getTextureResource(entity); }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.animatable = entity;
        try {
            double speed = AnimationController.horizontalSpeed(entity);
            model.handleAnimations(entity, entity.m_19879_(),
                    new AnimationState<>(entity, 0, (float) speed, partialTick, AnimationController.isMoving(entity)));
            List<GeoBone> bones = model.getBones(entity);
            RenderType renderType = RenderType.entityCutoutNoCull(m_5478_(entity));
            VertexConsumer buffer = bufferSource.m_6299_(renderType);
            poseStack.m_85836_();
            for (GeoRenderLayer<T> layer : renderLayers)
                for (GeoBone bone : bones)
                    layer.renderForBone(poseStack, entity, bone, renderType, bufferSource, buffer, partialTick, packedLight, OverlayTexture.NO_OVERLAY);
            poseStack.m_85849_();
        } finally {
            this.animatable = null;
        }
    }
}
