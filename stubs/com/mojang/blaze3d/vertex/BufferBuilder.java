// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder (plain host for the mod; not Mojang's code).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records each finished vertex (position and colour). */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, float r, float g, float b, float a) {}
    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, r, g, b, a;

    @Override public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; r = g = b = a = 1; return this; }
    @Override public VertexConsumer m_85950_(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
    @Override public void m_5752_() { vertices.add(new Vertex(x, y, z, r, g, b, a)); }
    public List<Vertex> vertices() { return vertices; }
}
