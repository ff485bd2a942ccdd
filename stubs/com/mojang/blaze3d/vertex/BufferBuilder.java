// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder (plain host for the mod; not Mojang's code).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** A VertexConsumer that records each finished vertex (transformed position and colour). */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, float r, float g, float b, float a) {}
    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, r = 1, g = 1, b = 1, a = 1;
    private boolean building;

    @Override public VertexConsumer vertex(double x, double y, double z) {
        this.x = (float) x; this.y = (float) y; this.z = (float) z; r = g = b = a = 1; building = true; return this;
    }
    @Override public VertexConsumer m_85950_(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
    @Override public void m_5752_() {
        if (!building) throw new IllegalStateException("endVertex without vertex");
        vertices.add(new Vertex(x, y, z, r, g, b, a)); building = false;
    }
    public List<Vertex> vertices() { return vertices; }
}
