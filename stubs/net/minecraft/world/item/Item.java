// Stand-in for Minecraft's net.minecraft.world.item.Item (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /** Block -> its BlockItem (filled by BlockItem's constructor). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    @Nullable private final FoodProperties foodProperties;

    public Item(Item.Properties properties) { this.maxStackSize = properties.maxStackSize; this.foodProperties = properties.foodProperties; }

    public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    @Nullable public FoodProperties getFoodProperties() { return foodProperties; }
    /** Forge: food of a particular stack for an entity. */
    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return getFoodProperties(); }
    public boolean isEdible() { return foodProperties != null; }
    /** Whether this item harvests the block (tools override). */
    public boolean isCorrectToolForDrops(BlockState state) { return false; }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }

    @Nullable public ResourceLocation getRegistryName() { return ForgeRegistries.ITEMS.getKey(this); }
    public String getDescriptionId() { ResourceLocation id = getRegistryName(); return id == null ? "item.unregistered" : id.toLanguageKey("item"); }
    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    public Component getDescription() { return Component.m_237113_(translate(getDescriptionId())); }
    /** Display name of a stack: the en_us.json value of the description id, else a readable name from the path. */
    public Component m_7626_(ItemStack stack) { return Component.m_237113_(translate(getDescriptionId(stack))); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    @Override public String toString() { ResourceLocation id = getRegistryName(); return id == null ? getClass().getSimpleName() : id.getPath(); }

    // --- en_us.json lookup (host helper) ---
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();
    /** Looks a description key ("item.ns.path" / "block.ns.path") up in assets/ns/lang/en_us.json; else a readable name from the path. */
    public static String translate(String key) {
        String[] parts = key.split("\\.", 3);
        if (parts.length < 3) return key;
        String value = LANG.computeIfAbsent(parts[1], Item::loadLang).get(key);
        if (value != null) return value;
        String[] words = parts[2].substring(parts[2].lastIndexOf('.') + 1).split("_");
        StringBuilder b = new StringBuilder();
        for (String w : words) if (!w.isEmpty()) b.append(b.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return b.toString();
    }
    private static Map<String, String> loadLang(String namespace) {
        Map<String, String> map = new HashMap<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : Item.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString()); });
            }
        } catch (Exception e) { /* no lang file: readable names */ }
        return map;
    }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties foodProperties;
        int maxDamage;
        public Properties() {}
        public Item.Properties m_41487_(int size) { this.maxStackSize = size; return this; }
        public Item.Properties food(FoodProperties food) { this.foodProperties = food; return this; }
        public Item.Properties durability(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }
        public Item.Properties fireResistant() { return this; }
    }
}
