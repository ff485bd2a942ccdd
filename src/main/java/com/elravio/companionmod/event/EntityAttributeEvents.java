/*
 * Registers the companion entity type's attribute set on the mod bus, so the entity has its
 * attributes when it is created.
 */
package com.elravio.companionmod.event;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.CompanionEntities;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "companionmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityAttributeEvents {

    @SubscribeEvent
    public static void onEntityAttribute(EntityAttributeCreationEvent event) {
        // The builder returned by createAttributes is finished into an AttributeSupplier here,
        // because the event stores a finished supplier for each entity type.
        AttributeSupplier attrs = CompanionEntity.createAttributes().m_22265_();
        event.put(CompanionEntities.COMPANION.get(), attrs);
    }
}
