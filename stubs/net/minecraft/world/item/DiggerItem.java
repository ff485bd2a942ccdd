// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// Harvests the blocks of its tag whose needed tool level its tier reaches.
public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    public DiggerItem(Tier tier, TagKey<Block> blocks, Item.Properties properties) { super(tier, properties); this.blocks = blocks; }
    @Override public boolean isCorrectToolForDrops(BlockState state) { return state.m_204336_(blocks) && m_43314_().getLevel() >= state.m_60734_().properties().toolLevel; }
}
