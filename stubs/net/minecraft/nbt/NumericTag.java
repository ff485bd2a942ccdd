// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number getAsNumber();
    default int getAsInt() { return getAsNumber().intValue(); }
    default long getAsLong() { return getAsNumber().longValue(); }
    default byte getAsByte() { return getAsNumber().byteValue(); }
    default float getAsFloat() { return getAsNumber().floatValue(); }
    default double getAsDouble() { return getAsNumber().doubleValue(); }
}
