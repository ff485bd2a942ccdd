// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer (plain host for the mod; not Mojang's code).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);
    VertexConsumer m_85950_(float r, float g, float b, float a);
    void m_5752_();
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1));
        return vertex(v.x, v.y, v.z);
    }
}
