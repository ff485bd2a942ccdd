/*
 * Registers one creative mode tab whose icon and contents come from CompanionItems entries, so it
 * relies on those items existing by the time the tab is built or shown.
 */
package com.elravio.companionmod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CompanionCreativeTab {

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "companionmod");

    /**
     * The icon and contents are given as lambdas, so each RegistryObject.get() runs when the tab
     * asks for them, not at class load when the items are not yet registered.
     */
    public static final RegistryObject<CreativeModeTab> KNIGHT_TAB =
        TABS.register("knight_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237113_("§6⚔ Your Knight"))
            .m_257737_(() -> new ItemStack(CompanionItems.SPAWN_MEDALLION.get()))
            .m_257501_((parameters, output) -> {
                // Entries are added in this order, from the spawn medallion first to the altar
                // block item last.
                output.m_246326_(CompanionItems.SPAWN_MEDALLION.get());
                output.m_246326_(CompanionItems.MEDALLION_EMPTY.get());
                output.m_246326_(CompanionItems.MEDALLION_FILLED.get());
                output.m_246326_(CompanionItems.MEDALLION_BLOODY.get());
                output.m_246326_(CompanionItems.GUIDE_BOOK.get());
                output.m_246326_(CompanionItems.RESURRECTION_ALTAR_ITEM.get());
            })
            .m_257652_());
}
