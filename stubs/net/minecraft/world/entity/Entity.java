// Stand-in for Minecraft's net.minecraft.world.entity.Entity (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final EntityDataAccessor<Boolean> DATA_CUSTOM_NAME_VISIBLE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_TICKS_FROZEN = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public final RandomSource f_19796_ = RandomSource.create();   // random
    public int f_19797_;                                          // tickCount
    public final SynchedEntityData f_19804_;                      // entityData
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    @Nullable private RemovalReason removalReason;
    @Nullable private Component customName;
    @Nullable private CompoundTag persistentData;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    public int invulnerableTime;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.setDefining(true);
        this.f_19804_.m_135372_(DATA_CUSTOM_NAME_VISIBLE, false);
        this.f_19804_.m_135372_(DATA_SILENT, false);
        this.f_19804_.m_135372_(DATA_TICKS_FROZEN, 0);
        this.m_8097_();
        this.f_19804_.setDefining(false);
        this.m_6034_(0.0, 0.0, 0.0);
    }

    // --- abstract hooks ---
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}

    // --- identity ---
    public EntityType<?> getType() { return type; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public DamageSources m_269291_() { return level.damageSources(); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    // --- removal ---
    public void m_146870_() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public boolean m_213877_() { return removalReason != null; }
    @Nullable public RemovalReason getRemovalReason() { return removalReason; }
    public boolean m_6084_() { return !m_213877_(); }

    // --- names ---
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    @Nullable public Component getCustomName() { return customName; }
    public boolean hasCustomName() { return customName != null; }
    public void m_20340_(boolean visible) { f_19804_.m_135381_(DATA_CUSTOM_NAME_VISIBLE, visible); }
    public boolean isCustomNameVisible() { return f_19804_.m_135370_(DATA_CUSTOM_NAME_VISIBLE); }
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type.getReadableName()); }
    public Component getDisplayName() { return m_7755_(); }
    public void m_213846_(Component message) {}

    // --- position, box, motion, rotation ---
    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        double hw = getBbWidth() / 2.0;
        this.bb = new AABB(x - hw, y, z - hw, x + hw, y + m_20206_(), z + hw);
    }
    public void setPos(Vec3 pos) { m_6034_(pos.x, pos.y, pos.z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); setYRot(yRot); setXRot(xRot); }
    public void moveTo(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void m_20219_(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + getEyeHeight(); }
    public float getEyeHeight() { return m_20206_() * 0.85F; }
    public float m_20206_() { return type.getHeight(); }
    public float getBbWidth() { return type.getWidth(); }
    public AABB m_20191_() { return bb; }
    public void setBoundingBox(AABB box) { this.bb = box; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { this.deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setYRot(float yRot) { this.yRot = Float.isFinite(yRot) ? yRot : 0.0F; }
    public void setXRot(float xRot) { this.xRot = Float.isFinite(xRot) ? Math.max(-90.0F, Math.min(90.0F, xRot)) : 0.0F; }
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    /** Standing on a non-air block (the block just below the feet). */
    public boolean onGround() { return level != null && !level.m_8055_(BlockPos.containing(x, y - 0.01, z)).m_60795_(); }

    // --- misc state ---
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public void m_146917_(int ticks) { f_19804_.m_135381_(DATA_TICKS_FROZEN, ticks); }
    public int getTicksFrozen() { return f_19804_.m_135370_(DATA_TICKS_FROZEN); }
    public boolean isFullyFrozen() { return getTicksFrozen() >= 140; }
    public void m_20095_() { remainingFireTicks = 0; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public boolean isSilent() { return f_19804_.m_135370_(DATA_SILENT); }
    public void setSilent(boolean silent) { f_19804_.m_135381_(DATA_SILENT, silent); }

    // --- sounds (the level may ignore them) ---
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { if (!isSilent()) level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch); }
    protected void m_7355_(BlockPos pos, BlockState state) {}

    // --- behaviour ---
    public void m_8119_() {
        f_19797_++;
        if (invulnerableTime > 0) invulnerableTime--;
        if (remainingFireTicks > 0) remainingFireTicks--;
        int frozen = getTicksFrozen();
        if (frozen > 0) m_146917_(Math.max(0, frozen - 2));
    }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}

    /** Drops the stack as an ItemEntity at this entity's position (added to the level); null for an empty stack or on the client. */
    @Nullable public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    // --- save / load ---
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.m_128365_("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        ListTag rot = new ListTag(); rot.add(FloatTag.valueOf(yRot)); rot.add(FloatTag.valueOf(xRot));
        tag.m_128365_("Rotation", rot);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (isCustomNameVisible()) tag.m_128379_("CustomNameVisible", true);
        tag.m_128405_("TicksFrozen", getTicksFrozen());
        tag.m_128365_("ForgeData", getPersistentData().m_6426_());
        m_7380_(tag);
        return tag;
    }

    /** Host: reads what m_20240_ wrote back into this entity, then m_7378_. */
    public void load(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rot = tag.m_128437_("Rotation", 5);
        if (motion.size() == 3) setDeltaMovement(num(motion, 0), num(motion, 1), num(motion, 2));
        if (pos.size() == 3) m_6034_(num(pos, 0), num(pos, 1), num(pos, 2));
        if (rot.size() == 2) { setYRot((float) num(rot, 0)); setXRot((float) num(rot, 1)); }
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128425_("CustomName", 8)) m_6593_(Component.m_237113_(tag.m_128461_("CustomName")));
        m_20340_(tag.m_128471_("CustomNameVisible"));
        m_146917_(tag.m_128451_("TicksFrozen"));
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    private static ListTag doubles(double... values) { ListTag l = new ListTag(); for (double v : values) l.add(DoubleTag.valueOf(v)); return l; }
    private static double num(ListTag list, int i) { Tag t = list.get(i); return t instanceof NumericTag n ? n.getAsDouble() : 0.0; }

    @Override public String toString() { return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
