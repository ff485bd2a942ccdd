// Stand-in for Minecraft's net.minecraft.world.Nameable (plain host for the mod; not Mojang's code).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component m_7755_();
}
