// Stand-in for Minecraft's net.minecraft.nbt.Tag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

public interface Tag {
    byte getId();
    Tag m_6426_();
}
