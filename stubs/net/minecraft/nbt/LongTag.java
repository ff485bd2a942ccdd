// Stand-in for Minecraft's net.minecraft.nbt.LongTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public record LongTag(Number getAsNumber) implements NumericTag {
    public static LongTag valueOf(long v) { return new LongTag(v); }
    public byte getId() { return 4; }
}
