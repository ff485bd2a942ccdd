/*
 * Client-only mod-bus listeners that wire the companion into the client. Client setup binds the
 * companion menu type to a CompanionScreen factory, and renderer registration binds the companion
 * entity type to KnightRenderer.
 */
package com.elravio.companionmod.event;

import com.elravio.companionmod.client.gui.CompanionScreen;
import com.elravio.companionmod.client.renderer.KnightRenderer;
import com.elravio.companionmod.registry.CompanionEntities;
import com.elravio.companionmod.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "companionmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetupEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Screen binding goes through enqueueWork so that it runs on the main thread after the
        // parallel setup phase, not on the event's worker thread.
        event.enqueueWork(() -> {
                MenuScreens.m_96206_(ModMenuTypes.COMPANION_MENU.get(),
                        (menu, playerInventory, title) -> new CompanionScreen(menu, playerInventory, title));
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(CompanionEntities.COMPANION.get(), KnightRenderer::new);
    }
}
