// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named kind of geometry; equal names are equal types (they key the buffers). */
public record RenderType(String name) {
    public static RenderType m_269166_() { return new RenderType("debug_quads"); }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull[" + texture + "]"); }
}
