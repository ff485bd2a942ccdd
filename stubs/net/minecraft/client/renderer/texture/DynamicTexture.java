// Stand-in for Minecraft's net.minecraft.client.renderer.texture.DynamicTexture (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/** A texture made from an image in memory. */
public class DynamicTexture {
    public final NativeImage pixels;
    public DynamicTexture(NativeImage pixels) { this.pixels = pixels; }
}
