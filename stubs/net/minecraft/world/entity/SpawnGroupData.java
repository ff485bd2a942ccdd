// Stand-in for Minecraft's net.minecraft.world.entity.SpawnGroupData (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

public interface SpawnGroupData {}
