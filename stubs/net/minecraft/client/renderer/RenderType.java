// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/** A named kind of geometry (one shared instance per kind, so it can key buffers). */
public class RenderType {
    private static final RenderType DEBUG_QUADS = new RenderType("debug_quads", null);
    private static final Map<String, RenderType> ENTITY_CUTOUT_NO_CULL = new ConcurrentHashMap<>();
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }

    public static RenderType m_269166_() { return DEBUG_QUADS; }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(String.valueOf(texture), k -> new RenderType("entity_cutout_no_cull", texture));
    }

    public String name() { return name; }
    public ResourceLocation texture() { return texture; }
    @Override public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
