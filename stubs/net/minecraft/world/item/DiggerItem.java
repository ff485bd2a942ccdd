// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A tool that mines the blocks of one tag; harvests them when its tier level reaches the block's needs_*_tool level. */
public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    private final float attackDamage;
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, properties); this.blocks = blocks; this.attackDamage = attackDamage + tier.getAttackDamageBonus();
    }
    public float getAttackDamage() { return attackDamage; }
    @Override public float getDestroySpeed(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? m_43314_().getSpeed() : 1.0F; }
    @Override public boolean isCorrectToolForDrops(BlockState state) { return state.m_204336_(blocks) && m_43314_().getLevel() >= requiredLevel(state); }
    /** 3 for needs_diamond_tool, 2 for needs_iron_tool, 1 for needs_stone_tool, else 0. */
    public static int requiredLevel(BlockState state) {
        if (state.m_204336_(BlockTags.NEEDS_DIAMOND_TOOL)) return 3;
        if (state.m_204336_(BlockTags.NEEDS_IRON_TOOL)) return 2;
        if (state.m_204336_(BlockTags.NEEDS_STONE_TOOL)) return 1;
        return 0;
    }
}
