// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String id;   // the "Name" written in saves
    private final double min, max;
    public Attribute(String id, double min, double max) { this.id = id; this.min = min; this.max = max; }
    public double sanitizeValue(double v) { return Math.max(min, Math.min(max, v)); }
}
