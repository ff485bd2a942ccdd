// Stand-in for Minecraft's net.minecraft.nbt.LongTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public final class LongTag implements NumericTag {
    private final long value;
    private LongTag(long value) { this.value = value; }
    public static LongTag valueOf(long value) { return new LongTag(value); }
    public byte getId() { return 4; }
    public LongTag m_6426_() { return this; }
    public Number getAsNumber() { return value; }
    @Override public boolean equals(Object o) { return o instanceof LongTag t && Long.compare(t.value, value) == 0; }
    @Override public int hashCode() { return Long.hashCode(value); }
    @Override public String toString() { return value + "L"; }
}
