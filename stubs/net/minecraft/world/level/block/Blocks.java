// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla blocks the mod names, plus a few host ones; each registers itself as minecraft:<name>. */
public final class Blocks {
    private Blocks() {}
    public static final Block AIR = register("air", new Block(Properties.m_284310_().air().noCollission().replaceable().noLootTable()));
    public static final Block f_50069_ = stone("stone", 0, () -> Items.COBBLESTONE);
    public static final Block f_50122_ = stone("granite", 0, null);
    public static final Block f_50228_ = stone("diorite", 0, null);
    public static final Block f_50334_ = stone("andesite", 0, null);
    public static final Block f_152496_ = stone("tuff", 0, null);
    public static final Block COBBLED_DEEPSLATE = stone("cobbled_deepslate", 0, null);
    public static final Block f_152550_ = stone("deepslate", 0, () -> Items.COBBLED_DEEPSLATE);
    public static final Block f_50652_ = stone("cobblestone", 0, null);
    public static final Block OBSIDIAN = stone("obsidian", 3, null);
    public static final Block f_50722_ = stone("ancient_debris", 3, null);
    public static final Block f_49997_ = ore("coal_ore", 0, () -> Items.COAL);
    public static final Block f_152469_ = ore("deepslate_coal_ore", 0, () -> Items.COAL);
    public static final Block f_49996_ = ore("iron_ore", 1, () -> Items.RAW_IRON);
    public static final Block f_152468_ = ore("deepslate_iron_ore", 1, () -> Items.RAW_IRON);
    public static final Block f_152505_ = ore("copper_ore", 0, () -> Items.RAW_COPPER);
    public static final Block f_152506_ = ore("deepslate_copper_ore", 0, () -> Items.RAW_COPPER);
    public static final Block f_49995_ = ore("gold_ore", 2, () -> Items.RAW_GOLD);
    public static final Block f_152467_ = ore("deepslate_gold_ore", 2, () -> Items.RAW_GOLD);
    public static final Block f_49998_ = ore("nether_gold_ore", 0, () -> Items.GOLD_NUGGET);
    public static final Block f_50059_ = ore("lapis_ore", 1, () -> Items.LAPIS_LAZULI);
    public static final Block f_152472_ = ore("deepslate_lapis_ore", 1, () -> Items.LAPIS_LAZULI);
    public static final Block f_50173_ = ore("redstone_ore", 2, () -> Items.REDSTONE);
    public static final Block f_152473_ = ore("deepslate_redstone_ore", 2, () -> Items.REDSTONE);
    public static final Block f_50089_ = ore("diamond_ore", 2, () -> Items.DIAMOND);
    public static final Block f_152474_ = ore("deepslate_diamond_ore", 2, () -> Items.DIAMOND);
    public static final Block f_50264_ = ore("emerald_ore", 2, () -> Items.EMERALD);
    public static final Block f_152479_ = ore("deepslate_emerald_ore", 2, () -> Items.EMERALD);
    public static final Block f_50331_ = ore("nether_quartz_ore", 0, () -> Items.QUARTZ);
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_284310_().m_284180_(MapColor.GRASS).m_60978_(0.6F).drops(() -> Items.DIRT)).tag(BlockTags.MINEABLE_WITH_SHOVEL));
    public static final Block DIRT = register("dirt", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT).m_60978_(0.5F)).tag(BlockTags.MINEABLE_WITH_SHOVEL));
    public static final Block SOUL_SAND = register("soul_sand", new Block(Properties.m_284310_().m_284180_(MapColor.COLOR_BROWN).m_60978_(0.5F)).tag(BlockTags.MINEABLE_WITH_SHOVEL));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.m_284310_().m_284180_(MapColor.WOOD).m_60978_(2.0F)).tag(BlockTags.f_13106_, BlockTags.MINEABLE_WITH_AXE));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.m_284310_().m_284180_(MapColor.PLANT).m_60978_(0.2F).noLootTable()).tag(BlockTags.f_13035_, BlockTags.MINEABLE_WITH_HOE));
    public static final Block f_50081_ = register("torch", new TorchBlock(Properties.m_284310_().noCollission().instabreak().m_60953_(s -> 14), ParticleTypes.f_123745_));

    private static Block register(String name, Block block) { ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block); return block; }
    private static TagKey<Block> needs(int tier) { return tier >= 3 ? BlockTags.NEEDS_DIAMOND_TOOL : tier == 2 ? BlockTags.NEEDS_IRON_TOOL : BlockTags.NEEDS_STONE_TOOL; }
    /** Pickaxe-mineable, needs a pickaxe of the given tier level; drops itself or the given item. */
    private static Block stone(String name, int tier, Supplier<? extends ItemLike> drop) {
        Properties p = Properties.m_284310_().m_284180_(MapColor.STONE).m_60978_(tier >= 3 ? 50.0F : 1.5F).m_60999_();
        if (drop != null) p.drops(drop);
        Block b = new Block(p).tag(BlockTags.MINEABLE_WITH_PICKAXE);
        if (tier > 0) b.tag(needs(tier));
        return register(name, b);
    }
    /** Like stone, and the drop count grows with Fortune. */
    private static Block ore(String name, int tier, Supplier<? extends ItemLike> drop) {
        Properties p = Properties.m_284310_().m_284180_(MapColor.STONE).m_60978_(3.0F).m_60999_().drops(drop).fortuneDrops();
        Block b = new Block(p).tag(BlockTags.MINEABLE_WITH_PICKAXE);
        if (tier > 0) b.tag(needs(tier));
        return register(name, b);
    }
}
