// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attribute -> base value table of an entity type. */
public class AttributeSupplier {
    public final Map<Attribute, Double> bases;
    AttributeSupplier(Map<Attribute, Double> bases) { this.bases = bases; }
    public static class Builder {
        private final Map<Attribute, Double> bases = new LinkedHashMap<>();
        public Builder m_22268_(Attribute a, double base) { bases.put(a, base); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(bases)); }
    }
}
