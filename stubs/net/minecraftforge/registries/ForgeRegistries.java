// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (plain host for the mod; not Forge's code).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The game registries, kept in the order the loader fills them. Static init touches no Item/Block class. */
public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    /**
     * Registries start empty and hold only what mods register; Forge's also hold every vanilla
     * entry.
     */
    public static final IForgeRegistry<Block> BLOCKS = byKey("block");
    public static final IForgeRegistry<Item> ITEMS = byKey("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = byKey("entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = byKey("menu");
    static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = byKey("creative_mode_tab");

    private static <V> IForgeRegistry<V> byKey(String path) { return byKey(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", path))); }
    @SuppressWarnings("unchecked")
    public static synchronized <V> IForgeRegistry<V> byKey(ResourceKey<?> key) { return (IForgeRegistry<V>) ALL.computeIfAbsent(key.location(), k -> new Registry<>()); }
    public static synchronized List<IForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }

    private static final class Registry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keyOf = new IdentityHashMap<>();
        public void register(ResourceLocation key, V value) { byKey.put(key, value); keyOf.put(value, key); }
        public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }
        /**
         * An unknown key gives null; Forge's defaulted registries, such as blocks and items, give
         * their default entry instead.
         */
        public V getValue(ResourceLocation key) { return byKey.get(key); }
        public ResourceLocation getKey(V value) { return keyOf.get(value); }
        public Collection<V> getValues() { return List.copyOf(byKey.values()); }
    }
}
