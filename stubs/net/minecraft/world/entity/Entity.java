// Stand-in for Minecraft's net.minecraft.world.entity.Entity (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    public final RandomSource f_19796_ = RandomSource.create();   // random
    public int f_19797_;                                          // tickCount
    public final SynchedEntityData f_19804_ = new SynchedEntityData();   // entityData
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private AABB bb;
    private boolean removed, shiftKeyDown;
    private Component customName;
    private CompoundTag persistentData = new CompoundTag();
    private int ticksFrozen;
    public int invulnerableTime;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); m_6034_(0, 0, 0); }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return level.damageSources(); }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }

    public void m_6593_(Component name) { customName = name; }
    public void m_20340_(boolean visible) {}   // name tags are not drawn by the host
    /**
     * Without a custom name, this gives the type's plain name as literal text, where Minecraft
     * uses the type's translatable description.
     */
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type.getName()); }
    public void m_213846_(Component message) {}

    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        double hw = type.getWidth() / 2.0;
        bb = new AABB(x - hw, y, z - hw, x + hw, y + m_20206_(), z + hw);
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void m_20219_(Vec3 pos) { m_6034_(pos.x, pos.y, pos.z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + m_20206_() * 0.85; }
    public float m_20206_() { return type.getHeight(); }
    public float getBbWidth() { return type.getWidth(); }
    public AABB m_20191_() { return bb; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Any angle is stored here, unlike Minecraft, which discards non-finite rotations.
     */
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    public int getTicksFrozen() { return ticksFrozen; }
    public void m_20095_() {}   // nothing burns in the host

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    /**
     * Plays at the block position with no silent check, where Minecraft plays at the exact
     * coordinates and skips silent entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch); }
    /**
     * Plays nothing here, while Minecraft plays the block's step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {}

    public void m_8119_() {
        f_19797_++;
        if (invulnerableTime > 0) invulnerableTime--;
        ticksFrozen = Math.max(0, ticksFrozen - 2);
    }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** Drops the stack as an ItemEntity with a pickup delay of 10 ticks added to the level (null for an empty stack or on the client). */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.pickupDelay = 10;
        level.m_7967_(item);
        return item;
    }

    /**
     * Writes far fewer keys than Minecraft, which also saves air, fire, fall distance and frozen
     * ticks, among others.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", list(DoubleTag.valueOf(x), DoubleTag.valueOf(y), DoubleTag.valueOf(z)));
        tag.m_128365_("Motion", list(DoubleTag.valueOf(deltaMovement.x), DoubleTag.valueOf(deltaMovement.y), DoubleTag.valueOf(deltaMovement.z)));
        tag.m_128365_("Rotation", list(FloatTag.valueOf(yRot), FloatTag.valueOf(xRot)));
        tag.m_128362_("UUID", uuid);
        // The name is stored as plain text, where Minecraft stores it as component JSON.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }
    private static ListTag list(Tag... tags) { ListTag l = new ListTag(); for (Tag t : tags) l.add(t); return l; }
}
