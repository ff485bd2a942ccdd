// Stand-in for Minecraft's net.minecraft.world.item.Item (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.jetbrains.annotations.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    @Nullable private final FoodProperties food;
    public Item(Item.Properties p) { maxStackSize = p.maxStackSize; food = p.food; }
    public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    @Nullable public FoodProperties getFoodProperties() { return food; }
    public boolean isEdible() { return food != null; }
    public boolean isCorrectToolForDrops(BlockState state) { return false; }
    public String getDescriptionId() { return key("item", ForgeRegistries.ITEMS.getKey(this)); }
    /**
     * Returns a literal name taken from en_us.json or built from the id path, unlike Minecraft,
     * which returns a translatable component.
     */
    public Component m_7626_(ItemStack stack) { return Component.m_237113_(translate(getDescriptionId())); }
    /**
     * Always passes with the held stack; Minecraft's Item.use instead starts eating when the item
     * is edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    // Host: "type.ns.path" description ids and their en_us.json values (else a readable name from the path).
    public static String key(String type, ResourceLocation id) { return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();
    public static String translate(String key) {
        String[] p = key.split("\\.", 3);
        if (LOADED.add(p[1])) try (InputStream in = Item.class.getClassLoader().getResourceAsStream("assets/" + p[1] + "/lang/en_us.json")) {
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
        } catch (Exception e) { /* no lang file: readable names */ }
        if (LANG.containsKey(key)) return LANG.get(key);
        StringBuilder b = new StringBuilder();
        for (String w : p[2].substring(p[2].lastIndexOf('.') + 1).split("_")) b.append(b.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return b.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties food;
        public Item.Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Item.Properties food(FoodProperties food) { this.food = food; return this; }
    }
}
