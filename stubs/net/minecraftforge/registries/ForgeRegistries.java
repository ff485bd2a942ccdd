// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (plain host for the mod; not Forge's code).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The game registries. Static init touches no Item/Block class; vanilla entries register themselves. */
public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    // Declared in the order the loader fills them: blocks, items, entity types, menus, creative tabs, then any others.
    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
    /** Host: the creative tab registry (vanilla keeps it in BuiltInRegistries; DeferredRegister reaches it by Registries.f_279569_). */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("creative_mode_tab");

    private static <V> ForgeRegistry<V> make(String path) { return byName(new ResourceLocation("minecraft", path)); }

    /** Host: the registry named by a registry key's location (created empty on first use). */
    public static <V> IForgeRegistry<V> byKey(ResourceKey<?> registryKey) { return byName(registryKey.location()); }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> byName(ResourceLocation name) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new);
    }

    /** Host: every registry in loading order. */
    public static synchronized List<IForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }
}
