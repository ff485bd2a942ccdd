// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance (plain host for the mod; not Mojang's code).
package net.minecraft.world;

public class DifficultyInstance {}
