// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType (plain host for the mod; not Mojang's code).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    private final String name;
    protected ParticleType(String name) { this.name = name; }
    public String getName() { return name; }
    @Override public String toString() { return "minecraft:" + name; }
}
