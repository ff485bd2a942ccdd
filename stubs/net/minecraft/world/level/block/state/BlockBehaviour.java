// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block.state;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties properties() { return properties; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    // Host fields read by Block/BlockState/DiggerItem; hardness and map colour are not kept.
    public static class Properties {
        public boolean requiresCorrectToolForDrops, hasCollision = true, isAir, noLoot, fortuneDrops;
        /**
         * Minecraft has no such number; it uses the needs_stone_tool, needs_iron_tool and
         * needs_diamond_tool block tags.
         */
        public int toolLevel; // tier level a tool needs to harvest (1 stone, 2 iron, 3 diamond)
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public Supplier<? extends ItemLike> drops; // dropped instead of the block's own item
        public final Set<TagKey<Block>> tags = new HashSet<>();
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties air() { isAir = true; noLoot = true; return noCollission(); }
        public Properties noLootTable() { noLoot = true; return this; }
        public Properties drops(Supplier<? extends ItemLike> item) { drops = item; return this; }
        /**
         * Minecraft sets Fortune per ore in its loot tables, not in block properties.
         */
        public Properties fortuneDrops() { fortuneDrops = true; return this; }
        public Properties toolLevel(int level) { toolLevel = level; return this; }
        @SafeVarargs public final Properties tag(TagKey<Block>... keys) { tags.addAll(List.of(keys)); return this; }
    }
}
