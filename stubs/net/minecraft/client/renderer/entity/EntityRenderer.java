// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    public float f_114477_;
    private final Font font;

    protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.getEntityRenderDispatcher(); font = context.getFont(); }
    public abstract ResourceLocation m_5478_(T entity);
    /**
     * This is empty here, so no name tag is drawn, unlike Minecraft, which draws one when the
     * entity should show its name.
     */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {}
    public Font m_114481_() { return font; }
}
