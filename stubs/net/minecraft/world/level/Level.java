// Stand-in for Minecraft's net.minecraft.world.level.Level (plain host for the mod; not Mojang's code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;

/** Block states (air where none was set); the entities are kept by the subclass. */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public int skyLight = 15; // 0..15
    public int skyDarken = 0; // 0 by day, 11 at night
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private DamageSources damageSources;
    protected Level(boolean isClientSide) { f_46443_ = isClientSide; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    /**
     * Always null here, as no block entities are kept; Minecraft returns the one at the position.
     */
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return null; }
    /**
     * Always true, where Minecraft returns false if the block did not change.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state); return true; }
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_46796_(2001, pos, Block.m_49956_(state));
        if (drop) Block.m_49881_(state, this, pos, null, breaker, ItemStack.f_41583_);
        return m_46597_(pos, Blocks.AIR.m_49966_());
    }
    /**
     * Level events and sounds do nothing, unlike Minecraft.
     */
    public void m_46796_(int type, BlockPos pos, int data) {}
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    /**
     * Fixed at -64; Minecraft reads it from the dimension.
     */
    public int m_141937_() { return -64; }
    /** max(sky light - skyDarken, block light: the strongest emitter's level minus its Manhattan distance). */
    public int m_46803_(BlockPos pos) {
        // Light here passes through every block, unlike Minecraft: a torch (14) three blocks away
        // gives 11 even behind stone.
        int light = skyLight - skyDarken;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) light = Math.max(light, e.getValue().getLightEmission() - e.getKey().distManhattan(pos));
        return Math.max(0, Math.min(15, light));
    }
    /** True when no block with collision touches the box. */
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
            if (m_8055_(new BlockPos(x, y, z)).hasCollision() && new AABB(x, y, z, x + 1, y + 1, z + 1).intersects(box)) return false;
        return true;
    }

    public abstract LevelEntityGetter<Entity> m_142646_(); // live entities
    public abstract boolean m_7967_(Entity entity);
    @Nullable public Entity m_6815_(int id) { for (Entity e : m_142646_().m_142273_()) if (e.m_19879_() == id) return e; return null; }
    @Nullable public Entity getEntity(UUID uuid) { for (Entity e : m_142646_().m_142273_()) if (e.m_20148_().equals(uuid)) return e; return null; }
    @Nullable public Player m_46003_(UUID uuid) { return getEntity(uuid) instanceof Player p ? p : null; }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_142646_().m_142273_()) if (type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
}
