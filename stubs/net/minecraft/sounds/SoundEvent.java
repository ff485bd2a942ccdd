// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (plain host for the mod; not Mojang's code).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {}
