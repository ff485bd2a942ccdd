// Stand-in for Minecraft's net.minecraft.nbt.ByteTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public final class ByteTag implements NumericTag {
    private final byte value;
    private ByteTag(byte value) { this.value = value; }
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
    public byte getId() { return 1; }
    public ByteTag m_6426_() { return this; }
    public Number getAsNumber() { return value; }
    @Override public boolean equals(Object o) { return o instanceof ByteTag t && Byte.compare(t.value, value) == 0; }
    @Override public int hashCode() { return Byte.hashCode(value); }
    @Override public String toString() { return value + "b"; }
    public static final ByteTag ZERO = new ByteTag((byte) 0), ONE = new ByteTag((byte) 1);
    public static ByteTag valueOf(boolean b) { return b ? ONE : ZERO; }
}
