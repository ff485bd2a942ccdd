// Stand-in for Minecraft's net.minecraft.world.level.block.Block (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block;

import org.jetbrains.annotations.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static int nextId;
    private final int id = nextId++;
    private final BlockState defaultState = new BlockState(this);
    public Block(BlockBehaviour.Properties properties) { super(properties); }
    public BlockState m_49966_() { return defaultState; }
    /**
     * Numbers blocks in construction order; Minecraft numbers block states in its state registry.
     */
    public static int m_49956_(BlockState state) { return state.m_60734_().id; }
    public Item asItem() { Item item = Item.BY_BLOCK.get(this); return item == null ? Items.AIR : item; }
    public String getDescriptionId() { return Item.key("block", ForgeRegistries.BLOCKS.getKey(this)); }
    /** Spawns the drops at the block centre: none without the right tool where one is needed; ore drops grow with Fortune. */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity breaker, ItemStack tool) {
        Properties p = state.m_60734_().properties();
        if (level.f_46443_ || p.noLoot || p.requiresCorrectToolForDrops && !tool.m_41735_(state)) return;
        Item item = (p.drops != null ? p.drops.get() : state.m_60734_()).asItem();
        // One rule replaces loot tables: 1 plus a random 0..Fortune level, so Fortune III gives 1
        // to 4; Silk Touch and experience are ignored.
        int n = p.fortuneDrops ? 1 + level.getRandom().m_188503_(tool.getEnchantmentLevel(Enchantments.f_44987_) + 1) : 1;
        if (item != Items.AIR) level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item, n)));
    }
    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
