/*
 * Sets up the mod at load time: GeckoLib is initialized first, then the entity, item, block,
 * menu-type and creative-tab registers are attached to the mod event bus. Common setup is hooked
 * on the same bus, and it queues the network packet registration and logs a startup message.
 */
package com.elravio.companionmod;

import com.elravio.companionmod.network.ModNetwork;
import com.elravio.companionmod.registry.CompanionBlocks;
import com.elravio.companionmod.registry.CompanionCreativeTab;
import com.elravio.companionmod.registry.CompanionEntities;
import com.elravio.companionmod.registry.CompanionItems;
import com.elravio.companionmod.registry.ModMenuTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(CompanionMod.MODID)
public class CompanionMod 
{
    public static final String MODID = "companionmod";
    public static final Logger LOGGER = LogManager.getLogger();

    public CompanionMod()
    {
        GeckoLib.initialize();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // The listener is only subscribed here; commonSetup runs later, when the bus fires the
        // common setup event.
        modEventBus.addListener(this::commonSetup);
        
        CompanionEntities.ENTITY_TYPES.register(modEventBus);
        CompanionItems.ITEMS.register(modEventBus);
        CompanionBlocks.BLOCKS.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        CompanionCreativeTab.TABS.register(modEventBus);
    }

    /**
     * enqueueWork defers ModNetwork::register onto the main thread, after Forge's parallel setup
     * phase, instead of running it on the setup worker.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Registrar paquetes de red
        event.enqueueWork(ModNetwork::register);
        
        LOGGER.info("Your Knight Mod initialized!");
    }
}
