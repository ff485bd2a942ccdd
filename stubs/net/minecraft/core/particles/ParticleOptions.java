// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (plain host for the mod; not Mojang's code).
package net.minecraft.core.particles;

public interface ParticleOptions {}
