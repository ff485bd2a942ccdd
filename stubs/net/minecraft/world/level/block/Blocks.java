// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

// Each block and its BlockItem register themselves as minecraft:<name>.
public final class Blocks {
    /**
     * Grass drops dirt even with Silk Touch and leaves drop nothing, where Minecraft gives grass,
     * and saplings or sticks.
     */
    public static final Block AIR = reg("air", new Block(Properties.m_284310_().air())), GRASS_BLOCK = reg("grass_block", new Block(Properties.m_284310_().drops(() -> Items.DIRT))),
        DIRT = reg("dirt", new Block(Properties.m_284310_())), SOUL_SAND = reg("soul_sand", new Block(Properties.m_284310_())),
        OAK_LOG = reg("oak_log", new Block(Properties.m_284310_().tag(BlockTags.f_13106_, BlockTags.MINEABLE_WITH_AXE))),
        OAK_LEAVES = reg("oak_leaves", new Block(Properties.m_284310_().noLootTable().tag(BlockTags.f_13035_))),
        f_50081_ = reg("torch", new TorchBlock(Properties.m_284310_().noCollission().m_60953_(s -> 14)));
    /**
     * Stone and deepslate give their cobbled form even with Silk Touch here.
     */
    public static final Block f_50069_ = stone("stone", 0, () -> Items.COBBLESTONE), f_50122_ = stone("granite", 0, null), f_50228_ = stone("diorite", 0, null),
        f_50334_ = stone("andesite", 0, null), f_152496_ = stone("tuff", 0, null), COBBLED_DEEPSLATE = stone("cobbled_deepslate", 0, null),
        f_152550_ = stone("deepslate", 0, () -> Items.COBBLED_DEEPSLATE), f_50652_ = stone("cobblestone", 0, null), OBSIDIAN = stone("obsidian", 3, null), f_50722_ = stone("ancient_debris", 3, null);
    /**
     * Each ore yields one item before Fortune; in Minecraft lapis gives 4 to 9, redstone 4 to 5
     * and copper 2 to 5.
     */
    public static final Block f_49997_ = ore("coal_ore", 0, () -> Items.COAL), f_152469_ = ore("deepslate_coal_ore", 0, () -> Items.COAL),
        f_49996_ = ore("iron_ore", 1, () -> Items.RAW_IRON), f_152468_ = ore("deepslate_iron_ore", 1, () -> Items.RAW_IRON),
        f_152505_ = ore("copper_ore", 0, () -> Items.RAW_COPPER), f_152506_ = ore("deepslate_copper_ore", 0, () -> Items.RAW_COPPER),
        f_49995_ = ore("gold_ore", 2, () -> Items.RAW_GOLD), f_152467_ = ore("deepslate_gold_ore", 2, () -> Items.RAW_GOLD), f_49998_ = ore("nether_gold_ore", 0, () -> Items.GOLD_NUGGET),
        f_50059_ = ore("lapis_ore", 1, () -> Items.LAPIS_LAZULI), f_152472_ = ore("deepslate_lapis_ore", 1, () -> Items.LAPIS_LAZULI),
        f_50173_ = ore("redstone_ore", 2, () -> Items.REDSTONE), f_152473_ = ore("deepslate_redstone_ore", 2, () -> Items.REDSTONE),
        f_50089_ = ore("diamond_ore", 2, () -> Items.DIAMOND), f_152474_ = ore("deepslate_diamond_ore", 2, () -> Items.DIAMOND),
        f_50264_ = ore("emerald_ore", 2, () -> Items.EMERALD), f_152479_ = ore("deepslate_emerald_ore", 2, () -> Items.EMERALD), f_50331_ = ore("nether_quartz_ore", 0, () -> Items.QUARTZ);

    private static Block reg(String name, Block block) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.BLOCKS.register(id, block);
        ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        return block;
    }
    private static Properties pick(int toolLevel, Supplier<? extends ItemLike> drop) { return Properties.m_284310_().m_60999_().toolLevel(toolLevel).drops(drop).tag(BlockTags.MINEABLE_WITH_PICKAXE); }
    private static Block stone(String name, int toolLevel, Supplier<? extends ItemLike> drop) { return reg(name, new Block(pick(toolLevel, drop))); }
    private static Block ore(String name, int toolLevel, Supplier<? extends ItemLike> drop) { return reg(name, new Block(pick(toolLevel, drop).fortuneDrops())); }
}
