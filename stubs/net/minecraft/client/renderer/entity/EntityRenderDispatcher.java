// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** Camera rotation: the host's camera is not turned. */
    public Quaternionf m_253208_() { return new Quaternionf(); }
}
