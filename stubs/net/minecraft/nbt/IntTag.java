// Stand-in for Minecraft's net.minecraft.nbt.IntTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public final class IntTag implements NumericTag {
    private final int value;
    private IntTag(int value) { this.value = value; }
    public static IntTag valueOf(int value) { return new IntTag(value); }
    public byte getId() { return 3; }
    public IntTag m_6426_() { return this; }
    public Number getAsNumber() { return value; }
    @Override public boolean equals(Object o) { return o instanceof IntTag t && Integer.compare(t.value, value) == 0; }
    @Override public int hashCode() { return Integer.hashCode(value); }
    @Override public String toString() { return value + ""; }
}
