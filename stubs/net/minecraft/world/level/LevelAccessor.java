// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor (plain host for the mod; not Mojang's code).
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {}
