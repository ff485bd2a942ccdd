// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public final class DoubleTag implements NumericTag {
    private final double value;
    private DoubleTag(double value) { this.value = value; }
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    public byte getId() { return 6; }
    public DoubleTag m_6426_() { return this; }
    public Number getAsNumber() { return value; }
    @Override public boolean equals(Object o) { return o instanceof DoubleTag t && Double.compare(t.value, value) == 0; }
    @Override public int hashCode() { return Double.hashCode(value); }
    @Override public String toString() { return value + "d"; }
}
