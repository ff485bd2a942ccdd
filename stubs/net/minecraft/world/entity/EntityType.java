// Stand-in for Minecraft's net.minecraft.world.entity.EntityType (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, 0.0F, 0.0F, "lightning_bolt");   // LIGHTNING_BOLT
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F, "zombie");
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(ItemEntity::new, 0.25F, 0.25F, "item");
    public static final EntityType<Player> PLAYER = new EntityType<>((t, l) -> null, 0.6F, 1.8F, "player");

    private final EntityFactory<T> factory;
    private final float width, height;
    private final String name;
    private EntityType(EntityFactory<T> factory, float width, float height, String name) { this.factory = factory; this.width = width; this.height = height; this.name = name; }

    public T m_20615_(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String getName() { return name; }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category argument is ignored in this stub, unlike Minecraft, where the builder keeps
         * it in the type it builds.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * The range argument is ignored in this stub, unlike Minecraft, where the built type keeps
         * it as the client tracking range.
         */
        public Builder<T> m_20702_(int chunks) { return this; }   // tracking range: no client tracking here
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, id); }
    }
}
