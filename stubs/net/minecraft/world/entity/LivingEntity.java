// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health, lastHurt;
    private boolean dead;
    protected int deathTime;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).bases.forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        health = m_21233_();
    }

    @Override protected void m_8097_() {}

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0.0).m_22268_(Attributes.f_22281_, 2.0);
    }

    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public double m_21133_(Attribute a) { return attributes.get(a).getValue(); }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float h) { health = Math.max(0.0F, Math.min(h, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0.0F) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    // A hit within 10 ticks of the last one only deals what exceeds it; armour (max 20) takes 4% a point except magic/freeze.
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // Armour toughness plays no part in this stub's reduction, unlike Minecraft, where
        // toughness lessens how much armour a heavy hit ignores; blocking with a shield is not
        // checked either.
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
        float applied = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            applied = amount - lastHurt;
        } else invulnerableTime = 20;
        lastHurt = amount;
        if (!source.bypassesArmor()) applied *= 1.0F - Math.min(20.0F, (float) Math.floor(m_21133_(Attributes.f_22284_))) / 25.0F;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker; lastHurtByMobTimestamp = f_19797_;
            attacker.setLastHurtMob(this);
        }
        m_21153_(health - Math.max(0.0F, applied));
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) return;
        dead = true;
        if (!m_9236_().f_46443_) m_5907_();
    }
    /**
     * This is empty in this stub, so a death drops no loot, unlike Minecraft, where the loot table
     * and equipment are dropped here.
     */
    protected void m_5907_() {}
    protected void tickDeath() { if (++deathTime >= 20 && !m_9236_().f_46443_) m_146870_(); }

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public void setLastHurtMob(Entity target) { if (target instanceof LivingEntity le) lastHurtMob = le; }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.putIfAbsent(effect.getEffect(), effect);
        return old == null || old.update(effect);
    }
    public boolean m_21219_() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }

    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    /**
     * Only armour and shields get their own slot here, unlike Minecraft, where other wearable
     * items such as heads and carved pumpkins also map to the head slot.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        if (stack.m_41720_() instanceof ArmorItem armor) return armor.getEquipmentSlot();
        return stack.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }
    public RandomSource m_217043_() { return f_19796_; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) activeEffects.values().removeIf(e -> !e.tick());
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        if (m_21224_()) tickDeath(); else aiStep();
    }
    /** Host: per-tick behaviour of a living entity (Mob runs its AI and movement here). */
    public void aiStep() {}

    /**
     * Only health and attribute base values are written in this stub; active effects are neither
     * saved nor loaded, unlike Minecraft, which stores them too.
     */
    @Override public void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
        ListTag list = new ListTag();
        for (AttributeInstance i : attributes.values()) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Name", i.attribute.id);
            t.putDouble("Base", i.m_22115_());
            list.add(t);
        }
        tag.m_128365_("Attributes", list);
    }
    @Override public void m_7378_(CompoundTag tag) {
        ListTag list = tag.m_128437_("Attributes", 10);
        for (int k = 0; k < list.size(); k++) {
            CompoundTag t = list.m_128728_(k);
            for (AttributeInstance i : attributes.values()) if (i.attribute.id.equals(t.m_128461_("Name"))) i.m_22100_(t.getDouble("Base"));
        }
        if (tag.m_128425_("Health", 99)) m_21153_(tag.getFloat("Health"));
    }
}
