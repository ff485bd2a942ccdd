// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderers (plain host for the mod; not Mojang's code).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    public static EntityRendererProvider<?> get(EntityType<?> type) { return PROVIDERS.get(type); }
    /** Host: a new renderer for the type, or null if none is registered. */
    public static EntityRenderer<?> create(EntityType<?> type, EntityRendererProvider.Context context) {
        EntityRendererProvider<?> p = PROVIDERS.get(type);
        return p == null ? null : p.create(context);
    }
}
