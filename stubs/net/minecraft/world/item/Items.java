// Stand-in for Minecraft's net.minecraft.world.item.Items (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem.Type;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

// Each registers itself as minecraft:<name>; block items come from Blocks.
public final class Items {
    public static final Item AIR = Blocks.AIR.asItem(), f_42000_ = Blocks.f_50081_.asItem(), COBBLESTONE = Blocks.f_50652_.asItem(), COBBLED_DEEPSLATE = Blocks.COBBLED_DEEPSLATE.asItem(),
        OBSIDIAN = Blocks.OBSIDIAN.asItem(), DIRT = Blocks.DIRT.asItem(), SOUL_SAND = Blocks.SOUL_SAND.asItem(), OAK_LOG = Blocks.OAK_LOG.asItem();
    /**
     * Food here carries only nutrition; Minecraft's food also has saturation, and the golden apple
     * has effects, none of which exist here.
     */
    public static final Item f_42436_ = food("golden_apple", 4), BREAD = food("bread", 5), COOKED_BEEF = food("cooked_beef", 8), APPLE = food("apple", 4);
    public static final Item f_42615_ = reg("written_book", new WrittenBookItem(new Item.Properties()));
    public static final Item WOODEN_PICKAXE = reg("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, p())), STONE_PICKAXE = reg("stone_pickaxe", new PickaxeItem(Tiers.STONE, p())),
        IRON_PICKAXE = reg("iron_pickaxe", new PickaxeItem(Tiers.IRON, p())), DIAMOND_PICKAXE = reg("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, p())),
        IRON_AXE = reg("iron_axe", new AxeItem(Tiers.IRON, p())), IRON_SWORD = reg("iron_sword", new SwordItem(Tiers.IRON, p())), DIAMOND_SWORD = reg("diamond_sword", new SwordItem(Tiers.DIAMOND, p())),
        SHIELD = reg("shield", new ShieldItem(p())), TRIDENT = reg("trident", new TridentItem(p()));
    public static final Item IRON_HELMET = reg("iron_helmet", new ArmorItem(Type.HELMET, p())), IRON_CHESTPLATE = reg("iron_chestplate", new ArmorItem(Type.CHESTPLATE, p())),
        IRON_LEGGINGS = reg("iron_leggings", new ArmorItem(Type.LEGGINGS, p())), IRON_BOOTS = reg("iron_boots", new ArmorItem(Type.BOOTS, p()));
    public static final Item STICK = item("stick"), COAL = item("coal"), RAW_IRON = item("raw_iron"), RAW_GOLD = item("raw_gold"), RAW_COPPER = item("raw_copper"), DIAMOND = item("diamond"),
        EMERALD = item("emerald"), LAPIS_LAZULI = item("lapis_lazuli"), REDSTONE = item("redstone"), QUARTZ = item("quartz"), GOLD_NUGGET = item("gold_nugget"), GOLD_INGOT = item("gold_ingot"),
        IRON_INGOT = item("iron_ingot"), ENDER_PEARL = reg("ender_pearl", new Item(p().m_41487_(16)));

    private static Item.Properties p() { return new Item.Properties(); }
    private static Item item(String name) { return reg(name, new Item(p())); }
    private static Item food(String name, int nutrition) { return reg(name, new Item(p().food(new FoodProperties(nutrition)))); }
    private static Item reg(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item); return item; }
}
