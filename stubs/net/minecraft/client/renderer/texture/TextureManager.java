// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/** The client's textures by location; a location with none registered renders as missing. */
public class TextureManager {
    public final Map<ResourceLocation, DynamicTexture> textures = new ConcurrentHashMap<>();

    /**
     * Replacing a texture does not close the old one here, unlike Minecraft.
     */
    public void m_118495_(ResourceLocation location, DynamicTexture texture) { textures.put(location, texture); }
}
