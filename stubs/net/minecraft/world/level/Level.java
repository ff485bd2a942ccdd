// Stand-in for Minecraft's net.minecraft.world.level.Level (plain host for the mod; not Mojang's code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

/** A world of block states (air where nothing was set) and entities (kept by the subclass). */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    /** Sky light 0..15 (15 = open day sky). */
    public int skyLight = 15;
    protected long gameTime;
    protected final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<BlockPos> lightEmitters = new HashSet<>();
    private DamageSources damageSources;

    protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; }

    // --- blocks ---
    public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos.immutable()); return s == null ? Blocks.AIR.m_49966_() : s; }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return null; }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos p = pos.immutable();
        if (state == null || state.m_60795_()) blocks.remove(p); else blocks.put(p, state);
        if (state != null && state.getLightEmission() > 0) lightEmitters.add(p); else lightEmitters.remove(p);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.m_49966_(), 3); }
    /** Breaks the block (effects, optional drops as if mined by hand) and leaves air; false for air. */
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_46796_(2001, pos, Block.m_49956_(state));
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return setBlock(pos, Blocks.AIR.m_49966_(), 3);
    }
    public void m_46796_(int type, BlockPos pos, int data) {}
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public int m_141937_() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public boolean isLoaded(BlockPos pos) { return true; }
    /** Block light: the strongest emitter's level minus its Manhattan distance (0..15). */
    public int getBlockLight(BlockPos pos) {
        int best = 0;
        for (BlockPos e : lightEmitters) best = Math.max(best, m_8055_(e).getLightEmission() - e.distManhattan(pos));
        return Math.max(0, Math.min(15, best));
    }
    public int m_45524_(BlockPos pos, int skyDarken) { return Math.max(Math.max(0, skyLight - skyDarken), getBlockLight(pos)); }
    /** True when no collidable block (anything but air and pass-through blocks like torches) touches the box. */
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        int x0 = (int) Math.floor(box.minX), x1 = (int) Math.ceil(box.maxX) - 1;
        int y0 = (int) Math.floor(box.minY), y1 = (int) Math.ceil(box.maxY) - 1;
        int z0 = (int) Math.floor(box.minZ), z1 = (int) Math.ceil(box.maxZ) - 1;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos p = new BlockPos(x, y, z);
            if (m_8055_(p).hasCollision() && new AABB(p).intersects(box)) return false;
        }
        return true;
    }

    // --- entities (storage in the subclass) ---
    @Nullable public abstract Entity m_6815_(int id);
    public abstract LevelEntityGetter<Entity> m_142646_();
    public abstract boolean m_7967_(Entity entity);
    @Nullable public Entity getEntity(UUID uuid) { return m_142646_().get(uuid); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_142646_().m_142273_())
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    @Nullable public Player m_46003_(UUID uuid) {
        for (Entity e : m_142646_().m_142273_()) if (e instanceof Player p && p.m_20148_().equals(uuid)) return p;
        return null;
    }
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : m_142646_().m_142273_()) if (e instanceof Player p) out.add(p);
        return out;
    }
}
