// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;
    private BlockState blockState;
    public BlockEntity(BlockPos pos, BlockState state) { this.worldPosition = pos.immutable(); this.blockState = state; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void load(CompoundTag tag) {}
    protected void saveAdditional(CompoundTag tag) {}
    public void setChanged() {}
}
