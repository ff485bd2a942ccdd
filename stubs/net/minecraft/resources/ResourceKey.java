// Stand-in for Minecraft's net.minecraft.resources.ResourceKey (plain host for the mod; not Mojang's code).
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name) { return new ResourceKey<>(name); }
}
