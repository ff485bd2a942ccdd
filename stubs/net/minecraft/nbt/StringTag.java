// Stand-in for Minecraft's net.minecraft.nbt.StringTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag m_129297_(String v) { return new StringTag(v); }
    public byte getId() { return 8; }
    public StringTag m_6426_() { return this; }
}
