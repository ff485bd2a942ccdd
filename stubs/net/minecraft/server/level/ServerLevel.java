// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (plain host for the mod; not Mojang's code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.entity.LevelEntityGetter;

/** The one world of the host: blocks (in Level) and the entities, in the order they were added. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final List<Entity> entities = new ArrayList<>();
    private final LevelEntityGetter<Entity> entityGetter = new LevelEntityGetter<>() {
        @Override @Nullable public Entity get(int id) { for (Entity e : entities) if (!e.m_213877_() && e.m_19879_() == id) return e; return null; }
        @Override @Nullable public Entity get(UUID uuid) { for (Entity e : entities) if (!e.m_213877_() && e.m_20148_().equals(uuid)) return e; return null; }
        @Override public Iterable<Entity> m_142273_() { List<Entity> live = new ArrayList<>(); for (Entity e : entities) if (!e.m_213877_()) live.add(e); return live; }
    };

    /** An empty world: air everywhere, no entities, server side. */
    public ServerLevel() { super(false); }
    public ServerLevel getLevel() { return this; }
    @Override @Nullable public Entity m_6815_(int id) { return entityGetter.get(id); }
    @Override public LevelEntityGetter<Entity> m_142646_() { return entityGetter; }
    /** Adds the entity; false if it is removed or an entity with its UUID is already present. */
    @Override public boolean m_7967_(Entity entity) {
        if (entity == null || entity.m_213877_() || entityGetter.get(entity.m_20148_()) != null) return false;
        entities.add(entity);
        return true;
    }
    public boolean addNewPlayer(ServerPlayer player) { return m_7967_(player); }
    @Override public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }
    /** One game tick: each live entity ticks once (in insertion order), then removed ones are dropped. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
    /** Particles are not drawn; returns the number of players that would see them. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return players().size(); }
}
