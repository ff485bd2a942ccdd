// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a renderer is built with: the dispatcher and the font. */
    class Context {
        private final EntityRenderDispatcher dispatcher;
        private final Font font;

        /** Uses Minecraft's dispatcher and font. */
        public Context() { this(Minecraft.m_91087_().entityRenderDispatcher, Minecraft.m_91087_().font); }
        public Context(EntityRenderDispatcher dispatcher, Font font) { this.dispatcher = dispatcher; this.font = font; }
        public EntityRenderDispatcher getEntityRenderDispatcher() { return dispatcher; }
        public Font getFont() { return font; }
    }
}
