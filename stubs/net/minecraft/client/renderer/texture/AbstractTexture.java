// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.texture;

/** A texture the texture manager can hold. */
public abstract class AbstractTexture {}
