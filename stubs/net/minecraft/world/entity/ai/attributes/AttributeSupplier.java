// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable attribute -> base value table of an entity type. */
public class AttributeSupplier {
    private final Map<Attribute, Double> bases;
    AttributeSupplier(Map<Attribute, Double> bases) { this.bases = Collections.unmodifiableMap(new LinkedHashMap<>(bases)); }
    public static Builder builder() { return new Builder(); }
    public boolean hasAttribute(Attribute a) { return bases.containsKey(a); }
    public double getBaseValue(Attribute a) { Double d = bases.get(a); if (d == null) throw new IllegalArgumentException("Can't find attribute " + a); return d; }
    public double getValue(Attribute a) { return a.sanitizeValue(getBaseValue(a)); }
    public Map<Attribute, Double> getBaseValues() { return bases; }
    public AttributeInstance createInstance(Attribute a) { return hasAttribute(a) ? new AttributeInstance(a, bases.get(a)) : null; }

    public static class Builder {
        private final Map<Attribute, Double> bases = new LinkedHashMap<>();
        private boolean built;
        public Builder m_22268_(Attribute a, double base) { check(); bases.put(a, base); return this; }
        public Builder add(Attribute a) { return m_22268_(a, a.getDefaultValue()); }
        public AttributeSupplier m_22265_() { built = true; return new AttributeSupplier(bases); }
        private void check() { if (built) throw new UnsupportedOperationException("Tried to change value for default attribute instance"); }
    }
}
