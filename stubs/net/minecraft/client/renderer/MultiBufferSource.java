// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Host: one recording BufferBuilder per render type. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new HashMap<>();
        @Override public BufferBuilder m_6299_(RenderType type) { return builders.computeIfAbsent(type, t -> new BufferBuilder()); }
        public List<BufferBuilder.Vertex> vertices(RenderType type) { return m_6299_(type).vertices(); }
    }
}
