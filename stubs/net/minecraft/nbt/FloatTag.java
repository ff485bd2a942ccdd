// Stand-in for Minecraft's net.minecraft.nbt.FloatTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public record FloatTag(Number getAsNumber) implements NumericTag {
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
    public byte getId() { return 5; }
}
