// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

/** One attribute of one entity; no modifiers here, so the value is the (range-clamped) base value. */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }
    public Attribute getAttribute() { return attribute; }
    public void m_22100_(double base) { this.baseValue = base; }
    public double m_22115_() { return baseValue; }
    public double getValue() { return attribute.sanitizeValue(baseValue); }
    @Override public String toString() { return attribute + "=" + baseValue; }
}
