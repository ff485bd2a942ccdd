// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (plain host for the mod; not Mojang's code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.entity.LevelEntityGetter;

/** The host's one world: an empty server-side level; entities in the order they were added. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final List<Entity> entities = new ArrayList<>();
    public ServerLevel() { super(false); }
    @Override public LevelEntityGetter<Entity> m_142646_() { return () -> entities.stream().filter(e -> !e.m_213877_()).toList(); }
    /** False if the entity is removed or one with its UUID is already present. */
    @Override public boolean m_7967_(Entity entity) { return !entity.m_213877_() && getEntity(entity.m_20148_()) == null && entities.add(entity); }
    public List<ServerPlayer> players() { List<ServerPlayer> out = new ArrayList<>(); for (Entity e : m_142646_().m_142273_()) if (e instanceof ServerPlayer p) out.add(p); return out; }
    /** One game tick: each live entity ticks once, then removed ones are dropped. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
    // Particles are not drawn; returns the players that would see them.
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return players().size(); }
}
