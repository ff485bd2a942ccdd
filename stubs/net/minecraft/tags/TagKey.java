// Stand-in for Minecraft's net.minecraft.tags.TagKey (plain host for the mod; not Mojang's code).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Membership is kept by the tagged things themselves (Block's tags).
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {}
