// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** Holds Minecraft's dispatcher and font. */
    class Context {
        private final EntityRenderDispatcher dispatcher = Minecraft.m_91087_().entityRenderDispatcher;
        private final Font font = Minecraft.m_91087_().font;
        public EntityRenderDispatcher getEntityRenderDispatcher() { return dispatcher; }
        public Font getFont() { return font; }
    }
}
