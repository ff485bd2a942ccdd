// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

/** One state per block (no properties). */
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block.properties().isAir; }
    public boolean m_204336_(TagKey<Block> tag) { return block.getTags().contains(tag); }
    public boolean is(Block b) { return block == b; }
    /** Only air is replaced by placement in this host. */
    public boolean m_247087_() { return block.properties().isAir || block.properties().replaceable; }
    /** Solid full blocks (anything with collision) give full support on every face. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return hasCollision(); }
    public boolean hasCollision() { return !m_60795_() && block.properties().hasCollision; }
    public boolean m_155947_() { return block.hasBlockEntity(); }
    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }
    public boolean requiresCorrectToolForDrops() { return block.properties().requiresCorrectToolForDrops; }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties().destroyTime(); }
    @Override public String toString() { return "Block{" + block + "}"; }
}
