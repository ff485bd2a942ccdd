// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public record DoubleTag(Number getAsNumber) implements NumericTag {
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
    public byte getId() { return 6; }
}
