// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected boolean dead;
    public int deathTime, hurtTime;
    protected float lastHurt;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type + " (EntityAttributeCreationEvent)");
        this.attributes = new AttributeMap(supplier);
        this.f_19804_.m_135381_(DATA_HEALTH_ID, (float) m_21233_());
    }

    @Override protected void m_8097_() { this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F); }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0).add(Attributes.KNOCKBACK_RESISTANCE)
            .m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0.0).add(Attributes.ARMOR_TOUGHNESS).m_22268_(Attributes.f_22281_, 2.0);
    }

    // --- attributes ---
    public AttributeMap getAttributes() { return attributes; }
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.getInstance(a); }
    public double m_21133_(Attribute a) { return attributes.getValue(a); }
    public int getArmorValue() { return attributes.hasAttribute(Attributes.f_22284_) ? (int) Math.floor(m_21133_(Attributes.f_22284_)) : 0; }

    // --- health ---
    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_()))); }
    public void m_5634_(float amount) { float h = m_21223_(); if (h > 0.0F) m_21153_(h + amount); }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    public boolean isDeadFlag() { return dead; }

    // --- hurt / death ---
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
        float applied;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            applied = amount - lastHurt;
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            hurtTime = 10;
            applied = amount;
        }
        if (!source.bypassesArmor()) applied = applied * (1.0F - Math.min(20.0F, (float) getArmorValue()) / 25.0F);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            setLastHurtByMob(attacker);
            attacker.setLastHurtMob(this);
        }
        m_21153_(m_21223_() - Math.max(0.0F, applied));
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) return;
        dead = true;
        if (!m_9236_().f_46443_) dropAllDeathLoot(source);
    }
    protected void dropAllDeathLoot(DamageSource source) { m_5907_(); }
    protected void m_5907_() {}
    protected void tickDeath() { if (++deathTime >= 20 && !m_9236_().f_46443_ && !m_213877_()) remove(RemovalReason.KILLED); }

    public boolean m_7327_(Entity target) { setLastHurtMob(target); return false; }
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    @Nullable public LivingEntity m_21214_() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    public void setLastHurtMob(Entity target) { if (target instanceof LivingEntity le) lastHurtMob = le; lastHurtMobTimestamp = f_19797_; }

    // --- effects ---
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old == null) { activeEffects.put(effect.getEffect(), effect); return true; }
        return old.update(effect);
    }
    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public boolean removeEffect(MobEffect effect) { return activeEffects.remove(effect) != null; }
    public boolean m_21219_() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }
    protected void tickEffects() { for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove(); }

    // --- equipment ---
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    @Override public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public static EquipmentSlot m_147233_(ItemStack stack) {
        if (stack.m_41720_() instanceof ArmorItem armor) return armor.getEquipmentSlot();
        if (stack.m_41720_() instanceof ShieldItem) return EquipmentSlot.OFFHAND;
        return EquipmentSlot.MAINHAND;
    }
    public RandomSource m_217043_() { return f_19796_; }

    // --- tick ---
    @Override public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) hurtTime--;
        if (!m_9236_().f_46443_) tickEffects();
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        if (m_21224_()) tickDeath();
        else aiStep();
    }
    /** Host: per-tick behaviour of a living entity (Mob runs its AI and movement here). */
    public void aiStep() {}

    // --- save / load: health and attribute bases ---
    @Override public void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", m_21223_());
        tag.m_128365_("Attributes", attributes.save());
        tag.m_128405_("DeathTime", deathTime);
    }
    @Override public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Attributes", 9)) attributes.load(tag.m_128437_("Attributes", 10));
        if (tag.m_128425_("Health", 99)) m_21153_(tag.getFloat("Health"));
        deathTime = tag.m_128451_("DeathTime");
    }
}
