// Stand-in for Minecraft's net.minecraft.nbt.IntTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public record IntTag(Number getAsNumber) implements NumericTag {
    public static IntTag valueOf(int v) { return new IntTag(v); }
    public byte getId() { return 3; }
}
