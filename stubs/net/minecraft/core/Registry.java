// Stand-in for Minecraft's net.minecraft.core.Registry (plain host for the mod; not Mojang's code).
package net.minecraft.core;

// Marker for registry keys; the host's registries are Forge's ForgeRegistries.
public interface Registry<T> {}
