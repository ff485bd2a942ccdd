// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

/** Holds the camera orientation and the renderers made from EntityRenderers, one per entity type. */
public class EntityRenderDispatcher {
    private final Font font;
    private final Quaternionf cameraOrientation = new Quaternionf();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher() { this(new Font()); }
    public EntityRenderDispatcher(Font font) { this.font = font; }

    /** Camera rotation (identity unless overridden). Returns a copy. */
    public Quaternionf m_253208_() { return new Quaternionf(cameraOrientation); }
    public void overrideCameraOrientation(Quaternionf rotation) { cameraOrientation.set(rotation); }
    public Font getFont() { return font; }

    /** The renderer for the entity's type (made once from EntityRenderers), or null if none is registered. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityType<?> type = entity.getType();
        EntityRenderer<?> r = renderers.get(type);
        if (r == null) {
            r = EntityRenderers.create(type, new EntityRendererProvider.Context(this, font));
            if (r != null) renderers.put(type, r);
        }
        return (EntityRenderer<? super T>) r;
    }

    /** Renders the entity at the offset with its renderer; false if it has none. */
    @SuppressWarnings("unchecked")
    public <E extends Entity> boolean render(E entity, double x, double y, double z, float yaw, float partialTick,
                                             PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        EntityRenderer<E> r = (EntityRenderer<E>) getRenderer(entity);
        if (r == null) return false;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        r.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
        poseStack.m_85849_();
        return true;
    }
}
