// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Hands out a vertex buffer per render type. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Host: keeps one recording BufferBuilder per render type, readable by tests. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();
        @Override public VertexConsumer m_6299_(RenderType type) { return builders.computeIfAbsent(type, t -> new BufferBuilder()); }
        public List<BufferBuilder.Vertex> vertices(RenderType type) { BufferBuilder b = builders.get(type); return b == null ? Collections.emptyList() : b.vertices(); }
        public Map<RenderType, BufferBuilder> builders() { return builders; }
        public void endBatch() {}
    }
}
