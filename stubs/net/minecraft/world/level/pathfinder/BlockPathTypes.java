// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { BLOCKED, OPEN, WALKABLE }
