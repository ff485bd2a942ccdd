// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number getAsNumber();
    default double getAsDouble() { return getAsNumber().doubleValue(); }
    default Tag m_6426_() { return this; }
}
