// Stand-in for Minecraft's net.minecraft.nbt.FloatTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public final class FloatTag implements NumericTag {
    private final float value;
    private FloatTag(float value) { this.value = value; }
    public static FloatTag valueOf(float value) { return new FloatTag(value); }
    public byte getId() { return 5; }
    public FloatTag m_6426_() { return this; }
    public Number getAsNumber() { return value; }
    @Override public boolean equals(Object o) { return o instanceof FloatTag t && Float.compare(t.value, value) == 0; }
    @Override public int hashCode() { return Float.hashCode(value); }
    @Override public String toString() { return value + "f"; }
}
