// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.RangedAttribute (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    public RangedAttribute(String id, double defaultValue, double min, double max) { super(id, defaultValue, min, max); }
}
