// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block.state;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;
    protected BlockBehaviour(BlockBehaviour.Properties properties) { this.properties = properties; }
    public BlockBehaviour.Properties properties() { return properties; }
    /** Right-click on the block; PASS by default. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public static class Properties {
        // host: read by Block/BlockState
        public MapColor mapColor = MapColor.NONE;
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, hasCollision = true, isAir, replaceable, noLoot, fortuneDrops;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public Supplier<? extends ItemLike> drops;
        private Properties() {}
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { this.mapColor = color; return this; }
        public Properties m_60978_(float strength) { return strength(strength, strength); }
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this; }
        public Properties instabreak() { return strength(0.0F, 0.0F); }
        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }
        public Properties noCollission() { this.hasCollision = false; return this; }
        public Properties air() { this.isAir = true; return this; }
        public Properties replaceable() { this.replaceable = true; return this; }
        public Properties noLootTable() { this.noLoot = true; return this; }
        /** Host: the item this block drops instead of its own (e.g. raw ore). */
        public Properties drops(Supplier<? extends ItemLike> item) { this.drops = item; return this; }
        /** Host: the drop count grows with the tool's Fortune level. */
        public Properties fortuneDrops() { this.fortuneDrops = true; return this; }
        public MapColor mapColor() { return mapColor; }
        public float destroyTime() { return destroyTime; }
    }
}
