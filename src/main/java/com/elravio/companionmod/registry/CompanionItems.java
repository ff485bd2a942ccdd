/*
 * Registers six items: four medallion items, a guide book and the block item for the resurrection
 * altar. Each supplier runs during Forge's item registration. CompanionCreativeTab lists these
 * entries by reading the RegistryObject fields.
 */
package com.elravio.companionmod.registry;

import com.elravio.companionmod.item.CompanionSpawnerItem;
import com.elravio.companionmod.item.GuideBookItem;
import com.elravio.companionmod.item.MedallionBloodyItem;
import com.elravio.companionmod.item.MedallionEmptyItem;
import com.elravio.companionmod.item.MedallionFilledItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CompanionItems {
    public static final DeferredRegister<Item> ITEMS = 
        DeferredRegister.create(ForgeRegistries.ITEMS, "companionmod");

    /**
     * The four medallion entries each pass 1 into their item properties, while the altar block
     * item and guide book keep default properties.
     */
    public static final RegistryObject<Item> SPAWN_MEDALLION = 
        ITEMS.register("spawn_medallion",
            () -> new CompanionSpawnerItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> MEDALLION_EMPTY =
        ITEMS.register("medallion_empty",
            () -> new MedallionEmptyItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> MEDALLION_FILLED =
        ITEMS.register("medallion_filled",
            () -> new MedallionFilledItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> MEDALLION_BLOODY =
        ITEMS.register("medallion_bloody",
            () -> new MedallionBloodyItem(new Item.Properties().m_41487_(1)));

    /**
     * It shares the id "resurrection_altar" with the block in a separate registry, and get() on
     * the block works here because Forge registers blocks before items.
     */
    public static final RegistryObject<Item> RESURRECTION_ALTAR_ITEM =
        ITEMS.register("resurrection_altar",
            () -> new BlockItem(
                CompanionBlocks.RESURRECTION_ALTAR.get(),
                new Item.Properties()));

    public static final RegistryObject<Item> GUIDE_BOOK =
        ITEMS.register("guide_book",
            () -> new GuideBookItem(new Item.Properties()));
}
