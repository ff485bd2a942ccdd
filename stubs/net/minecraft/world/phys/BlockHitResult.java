// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult (plain host for the mod; not Mojang's code).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean isInside) {}
