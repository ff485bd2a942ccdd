// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

/** One attribute of one entity; no modifiers here, so the value is the range-clamped base value. */
public class AttributeInstance {
    public final Attribute attribute;
    private double base;
    public AttributeInstance(Attribute attribute, double base) { this.attribute = attribute; this.base = base; }
    public void m_22100_(double base) { this.base = base; }
    public double m_22115_() { return base; }
    public double getValue() { return attribute.sanitizeValue(base); }
}
