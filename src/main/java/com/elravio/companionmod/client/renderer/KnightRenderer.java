/*
 * Draws a CompanionEntity through GeckoLib, shows its held items on the arm bones and, while it is
 * damaged, draws a health bar with bond hearts above it. The constructor adds an item layer whose
 * three overrides pick the stack for each bone, choose the hand context and offset the pose before
 * the layer draws. m_7392_ draws the body first through the parent, then adds the bar quads
 * through fillRect and the hearts through the font.
 */
package com.elravio.companionmod.client.renderer;

import com.elravio.companionmod.entity.CompanionEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class KnightRenderer extends GeoEntityRenderer<CompanionEntity> {

    public KnightRenderer(EntityRendererProvider.Context ctx) {
        // The body is drawn with CompanionModel, which uses the same knight files as KnightModel.
        super(ctx, new com.elravio.companionmod.client.model.CompanionModel());
        this.f_114477_ = 0.45f;

        addRenderLayer(new BlockAndItemGeoLayer<CompanionEntity>(this) {

            @Override
            protected @Nullable ItemStack getStackForBone(GeoBone bone, CompanionEntity animatable) {
                ItemStack item = null;
                // Only the bones named right_arm and left_arm get a stack. Every other bone yields
                // null and carries no item.
                switch (bone.getName()) {
                    case "right_arm":
                        item = animatable.m_6844_(EquipmentSlot.MAINHAND);
                        break;
                    case "left_arm":
                        item = animatable.m_6844_(EquipmentSlot.OFFHAND);
                        break;
                }
                return item;
            }

            @Override
            protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, CompanionEntity animatable) {
                // Any bone other than right_arm maps to the left-hand context. Only the two arm
                // bones ever get a stack, so in practice this means left_arm.
                return bone.getName().equals("right_arm") ?
                        ItemDisplayContext.THIRD_PERSON_RIGHT_HAND :
                        ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
            }

            @Override
            protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack,
                                              CompanionEntity animatable, MultiBufferSource bufferSource,
                                              float partialTick, int packedLight, int packedOverlay) {
                // This call is paired with m_85849_ at the end, and the two bracket the per-bone
                // offsets around the super call. The offsets must come before super so they apply
                // to the item that is drawn.
                poseStack.m_85836_();

                if (bone.getName().equals("right_arm")) {
                    // Sword offset
                    poseStack.m_85837_(0.1125, -0.425, 0.0);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0f));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0f));

                } else if (bone.getName().equals("left_arm")) {
                    // The test is on the item's class, so any ShieldItem gets the shield
                    // placement. Any other off-hand item mirrors the sword setup: x is -0.1125
                    // instead of 0.1125, and the first angle is -90 instead of 90.
                    if (stack.m_41720_() instanceof ShieldItem) {
                        // Shield offset
                        poseStack.m_85837_(-0.1, 0.75, 0.16);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(75.0f));

                    } else {
                        // Default/lainnya
                        poseStack.m_85837_(-0.1125, -0.425, 0.0);
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0f));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
                    }
                }

                super.renderStackForBone(poseStack, bone, stack, animatable,
                        bufferSource, partialTick, packedLight, packedOverlay);

                poseStack.m_85849_();
            }
        });
    }

    @Override
    public void m_7392_(CompanionEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        float hp    = entity.m_21223_();
        float maxHp = entity.m_21233_();

        // A knight at full health shows no bar and no hearts.
        if (hp < maxHp) {
            poseStack.m_85836_();
            poseStack.m_85837_(0.0, entity.m_20206_() + 0.6, 0.0);
            poseStack.m_252781_(this.f_114476_.m_253208_());
            poseStack.m_85841_(-0.025f, -0.025f, 0.025f);

            float ratio    = hp / maxHp;
            int   barWidth = 40;
            // The fill count truncates toward zero. For example, hp 15 of 20 gives 0.75, so 30 of
            // 40 units are filled in green. hp 10 gives exactly 0.5, which fails the > 0.5 test
            // and shows orange. hp 5 gives 0.25, which is red. hp 0.4 gives 0.8, which truncates
            // to 0.
            int   filled   = (int)(barWidth * ratio);
            int   bgColor  = 0x80000000;
            int   barColor = ratio > 0.5f  ? 0xFF22CC44 :
                    ratio > 0.25f ? 0xFFDD8800 : 0xFFCC1111;

            VertexConsumer vc = bufferSource.m_6299_(RenderType.m_269166_());
            // The background is 42 wide starting at -21 and 4 tall starting at -1. This frames the
            // 2-tall bar, which starts at -20, by one unit on every side.
            fillRect(poseStack, vc, -barWidth / 2 - 1, -1, barWidth + 2, 4, bgColor);
            fillRect(poseStack, vc, -barWidth / 2,      0, filled,        2, barColor);

            int bond = entity.getBondLevel();
            if (bond > 0) {
                // The bar shows one heart per three bond points, capped at five. Bond 7 gives 2
                // hearts, and bond 15 or more gives 5. Bond 1 or 2 passes the check but draws only
                // the color code, with no hearts.
                String hearts = "§d" + "♥".repeat(Math.min(bond / 3, 5));
                net.minecraft.client.gui.Font font = this.m_114481_();
                // The x offset of minus half the text width centres the hearts under the bar.
                font.m_271703_(hearts,
                        -font.m_92895_(hearts) / 2f,
                        5f, 0xFFFFFFFF, false,
                        poseStack.m_85850_().m_252922_(),
                        bufferSource,
                        net.minecraft.client.gui.Font.DisplayMode.NORMAL,
                        0, packedLight);
            }

            poseStack.m_85849_();
        }
    }

    private void fillRect(PoseStack ps, VertexConsumer vc,
                          int x, int y, int w, int h, int color) {
        // Each shift is masked to one byte, which also drops the sign bits. For example,
        // 0x80000000 gives alpha 128/255, about 0.5, on black.
        float a = ((color >> 24) & 0xFF) / 255f;
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >>  8) & 0xFF) / 255f;
        float b = (color         & 0xFF) / 255f;
        Matrix4f mat = ps.m_85850_().m_252922_();
        // The corners are emitted in the order (x,y), (x,y+h), (x+w,y+h), (x+w,y). When w is 0, as
        // for an empty bar, the quad has no width.
        vc.m_252986_(mat, x,     y,     0).m_85950_(r, g, b, a).m_5752_();
        vc.m_252986_(mat, x,     y + h, 0).m_85950_(r, g, b, a).m_5752_();
        vc.m_252986_(mat, x + w, y + h, 0).m_85950_(r, g, b, a).m_5752_();
        vc.m_252986_(mat, x + w, y,     0).m_85950_(r, g, b, a).m_5752_();
    }

    @Override
    public net.minecraft.resources.ResourceLocation m_5478_(CompanionEntity entity) {
        return new net.minecraft.resources.ResourceLocation(
                "companionmod", "textures/entity/companion/knight.png");
    }

    public net.minecraft.resources.ResourceLocation getTextureLocation(
            software.bernie.geckolib.core.animatable.GeoAnimatable animatable) {
        // The cast requires a CompanionEntity, and any other animatable throws ClassCastException.
        return m_5478_((CompanionEntity) animatable);
    }
}
