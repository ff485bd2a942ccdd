// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

/** Entity type -> attribute supplier: vanilla living types here, mod types through EntityAttributeCreationEvent (put). */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
        EntityType.PLAYER, Player.createAttributes().m_22265_(), EntityType.ZOMBIE, Zombie.createAttributes().m_22265_()));
    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }
    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
