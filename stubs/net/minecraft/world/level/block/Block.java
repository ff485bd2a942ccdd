// Stand-in for Minecraft's net.minecraft.world.level.block.Block (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.jetbrains.annotations.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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
    private static int nextId = 0;
    private final int id;
    private final BlockState defaultState;
    private final Set<TagKey<Block>> tags = new HashSet<>();

    public Block(BlockBehaviour.Properties properties) { super(properties); this.id = nextId++; this.defaultState = new BlockState(this); }

    public BlockState m_49966_() { return defaultState; }
    /** Stable numeric id of the (single) state of the block. */
    public static int m_49956_(@Nullable BlockState state) { return state == null ? 0 : state.m_60734_().id; }
    public Item asItem() { Item air = Items.AIR; Item item = Item.BY_BLOCK.get(this); return item == null ? air : item; }
    public int getLightEmission() { return defaultState.getLightEmission(); }
    public boolean hasBlockEntity() { return false; }
    /** Host: block tag membership (logs, leaves, mineable/pickaxe, needs_*_tool). */
    public Set<TagKey<Block>> getTags() { return tags; }
    @SafeVarargs public final Block tag(TagKey<Block>... keys) { tags.addAll(List.of(keys)); return this; }

    @Nullable public ResourceLocation getRegistryName() { return ForgeRegistries.BLOCKS.getKey(this); }
    public String getDescriptionId() { ResourceLocation id = getRegistryName(); return id == null ? "block.unregistered" : id.toLanguageKey("block"); }
    public Component getName() { return Component.m_237113_(Item.translate(getDescriptionId())); }

    /** What mining this state with the tool yields: nothing if the tool must be correct and is not; ores grow with Fortune. */
    public static List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity breaker, ItemStack tool) {
        Block block = state.m_60734_();
        List<ItemStack> out = new ArrayList<>();
        if (state.m_60795_() || block.properties.noLoot) return out;
        if (block.properties.requiresCorrectToolForDrops && !tool.m_41735_(state)) return out;
        ItemLike drop = block.properties.drops != null ? block.properties.drops.get() : block;
        Item item = drop == null ? Items.AIR : drop.asItem();
        if (item == null || item == Items.AIR) return out;
        int count = 1;
        if (block.properties.fortuneDrops) {
            int fortune = tool.getEnchantmentLevel(Enchantments.f_44987_);
            if (fortune > 0) count = 1 + level.getRandom().m_188503_(fortune + 1);
        }
        out.add(new ItemStack(item, count));
        return out;
    }
    /** Spawns the drops as item entities at the block centre. */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity breaker, ItemStack tool) {
        if (level.f_46443_) return;
        for (ItemStack s : getDrops(state, level, pos, be, breaker, tool)) popResource(level, pos, s);
    }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }
    @Override public String toString() { ResourceLocation id = getRegistryName(); return id == null ? getClass().getSimpleName() + "#" + this.id : id.toString(); }
}
