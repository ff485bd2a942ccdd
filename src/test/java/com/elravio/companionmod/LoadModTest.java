/*
 * Boots a TestWorld and checks what registration produced: six item ids under the mod's namespace,
 * block, entity and menu types that are the same objects the mod's holders return, the creative
 * tab, a new knight's attribute values, seven network message types, both command roots, and
 * client factories that turn a CompanionMenu into a CompanionScreen and the entity type into a
 * KnightRenderer. All of this sits in one test, so it stops at the first failing check.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.client.gui.CompanionMenu;
import com.elravio.companionmod.client.gui.CompanionScreen;
import com.elravio.companionmod.client.renderer.KnightRenderer;
import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.network.ModNetwork;
import com.elravio.companionmod.registry.CompanionBlocks;
import com.elravio.companionmod.registry.CompanionCreativeTab;
import com.elravio.companionmod.registry.CompanionEntities;
import com.elravio.companionmod.registry.ModMenuTypes;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** J1: what the game sees once the loader has booted the mod. */
class LoadModTest {
    /**
     * Builds an id in CompanionMod.MODID's namespace from a path.
     */
    private static ResourceLocation id(String path) { return new ResourceLocation(CompanionMod.MODID, path); }

    @Test
    void bootRegistersItemsBlockEntityMenuTabPacketsCommandsAndClientFactories() {
        TestWorld w = new TestWorld();
        // The item path is passed as the failure message, so a failed lookup names the id.
        for (String item : List.of("spawn_medallion", "medallion_empty", "medallion_filled", "medallion_bloody", "guide_book", "resurrection_altar"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        assertSame(CompanionBlocks.RESURRECTION_ALTAR.get(), ForgeRegistries.BLOCKS.getValue(id("resurrection_altar")));
        assertSame(CompanionEntities.COMPANION.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("companion")));
        assertSame(ModMenuTypes.COMPANION_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id("companion_menu")));
        assertNotNull(CompanionCreativeTab.KNIGHT_TAB.get());

        // A knight constructed directly, not summoned, starts with max and current health 40,
        // f_22281_ at 5 and f_22277_ at 48.
        CompanionEntity knight = new CompanionEntity(CompanionEntities.COMPANION.get(), w.level);
        assertEquals(40.0f, knight.m_21233_());
        assertEquals(40.0f, knight.m_21223_());
        assertEquals(5.0, knight.m_21133_(Attributes.f_22281_));
        assertEquals(48.0, knight.m_21133_(Attributes.f_22277_));

        // CHANNEL must report exactly seven registered messages.
        assertEquals(7, ModNetwork.CHANNEL.messageCount());
        assertNotNull(TestWorld.LOADER.dispatcher().getRoot().getChild("companion"));
        assertNotNull(TestWorld.LOADER.dispatcher().getRoot().getChild("companionadmin"));

        // Window id 1 with the player's inventory; the menu screen factory and the entity renderer
        // factory must return the mod's own classes.
        CompanionMenu menu = new CompanionMenu(1, w.player.m_150109_(), knight);
        assertInstanceOf(CompanionScreen.class, MenuScreens.create(menu, w.player.m_150109_(), Component.m_237113_("Knight")));
        assertInstanceOf(KnightRenderer.class, EntityRenderers.create(CompanionEntities.COMPANION.get(), new EntityRendererProvider.Context()));
    }
}
