// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult (plain host for the mod; not Mojang's code).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Vec3 location;
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean inside;
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) { this.location = location; this.direction = direction; this.blockPos = blockPos; this.inside = inside; }
    /** Host: a hit on the given face of the block, at the face centre. */
    public BlockHitResult(BlockPos blockPos, Direction direction) {
        this(Vec3.atCenterOf(blockPos).add(direction.getStepX() * 0.5, direction.getStepY() * 0.5, direction.getStepZ() * 0.5), direction, blockPos, false);
    }
    public Vec3 getLocation() { return location; }
    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
    public boolean isInside() { return inside; }
}
