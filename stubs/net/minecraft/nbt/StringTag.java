// Stand-in for Minecraft's net.minecraft.nbt.StringTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String value;
    private StringTag(String value) { this.value = java.util.Objects.requireNonNull(value); }
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    public byte getId() { return TAG_STRING; }
    public StringTag m_6426_() { return this; }
    @Override public String getAsString() { return value; }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
