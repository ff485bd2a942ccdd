// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (plain host for the mod; not Mojang's code).
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {}
