// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class Attribute {
    private static final Map<String, Attribute> BY_ID = new HashMap<>();
    private final String id;
    private final double defaultValue, minValue, maxValue;

    public Attribute(String id, double defaultValue, double minValue, double maxValue) {
        this.id = id.contains(":") ? id : "minecraft:" + id;
        this.defaultValue = defaultValue; this.minValue = minValue; this.maxValue = maxValue;
        synchronized (BY_ID) { BY_ID.put(this.id, this); }
    }
    /** Host: registry id, e.g. "minecraft:generic.max_health" (the "Name" written in saves). */
    public String getId() { return id; }
    public static Attribute byId(String id) { synchronized (BY_ID) { return BY_ID.get(id.contains(":") ? id : "minecraft:" + id); } }
    public String getDescriptionId() { return "attribute.name." + id.substring(id.indexOf(':') + 1); }
    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double v) { return Double.isNaN(v) ? minValue : Math.max(minValue, Math.min(maxValue, v)); }
    @Override public String toString() { return id; }
}
