// Stand-in for Minecraft's net.minecraft.world.level.entity.LevelEntityGetter (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> { Iterable<T> m_142273_(); }
