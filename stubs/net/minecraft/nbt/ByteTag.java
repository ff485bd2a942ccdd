// Stand-in for Minecraft's net.minecraft.nbt.ByteTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public record ByteTag(Number getAsNumber) implements NumericTag {
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    public byte getId() { return 1; }
}
