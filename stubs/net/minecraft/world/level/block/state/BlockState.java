// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

// One state per block (no properties).
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block.properties().isAir; }
    public boolean m_204336_(TagKey<Block> tag) { return block.properties().tags.contains(tag); }
    public boolean m_247087_() { return m_60795_(); } // only air is replaceable here
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return hasCollision(); }
    public boolean hasCollision() { return block.properties().hasCollision; }
    /**
     * Always false here; Minecraft is true for blocks with block entities.
     */
    public boolean m_155947_() { return false; }
    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }
}
