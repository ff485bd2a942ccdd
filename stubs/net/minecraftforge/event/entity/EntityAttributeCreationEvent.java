// Stand-in for Forge's net.minecraftforge.event.entity.EntityAttributeCreationEvent (plain host for the mod; not Forge's code).
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: each put gives an entity type its default attributes (stored in DefaultAttributes). */
public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> added = new LinkedHashMap<>();

    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (added.containsKey(entity)) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        added.put(entity, map);
        DefaultAttributes.put(entity, map);
    }

    /** Host: what this event received. */
    public Map<EntityType<?>, AttributeSupplier> getAdded() { return added; }
}
