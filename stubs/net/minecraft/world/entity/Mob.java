// Stand-in for Minecraft's net.minecraft.world.entity.Mob (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();   // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector();   // targetSelector
    protected final PathNavigation navigation;
    protected final LookControl lookControl;
    private final ItemStack[] handItems = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private final ItemStack[] armorItems = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };
    @Nullable private LivingEntity target;
    private boolean persistenceRequired, canPickUpLoot;
    private double walkDist;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = createNavigation(level);
        this.lookControl = new LookControl(this);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    protected void m_8099_() {}

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0).add(Attributes.f_22282_);
    }

    // --- AI ---
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    public boolean canAttack(LivingEntity e) { return e != null && e != this && e.m_6084_() && !(e instanceof Player p && p.m_7500_()); }

    @Override public void aiStep() {
        if (!m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
            navigation.tick();
            lookControl.tick();
        }
        if (navigation.isInProgress()) {
            Vec3 d = m_20184_();
            m_6034_(m_20185_() + d.x, m_20186_() + d.y, m_20189_() + d.z);
            double before = walkDist;
            walkDist += Math.sqrt(d.x * d.x + d.z * d.z);
            if ((int) walkDist != (int) before) m_7355_(m_20183_(), m_9236_().m_8055_(m_20183_().m_7495_()));
        }
    }

    /** Melee hit for ATTACK_DAMAGE through target.m_6469_ with a mob-attack source. */
    @Override public boolean m_7327_(Entity target) {
        float dmg = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().mobAttack(this), dmg);
        if (hurt) setLastHurtMob(target);
        return hurt;
    }

    // --- equipment ---
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.getType() == EquipmentSlot.Type.HAND ? handItems[slot.getIndex()] : armorItems[slot.getIndex()];
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.getType() == EquipmentSlot.Type.HAND) handItems[slot.getIndex()] = stack; else armorItems[slot.getIndex()] = stack;
    }

    // --- flags and spawn ---
    public boolean m_21531_() { return canPickUpLoot; }
    public void setCanPickUpLoot(boolean b) { canPickUpLoot = b; }
    public void m_21530_() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; }

    // --- interaction ---
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override public InteractionResult interact(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }

    // --- save / load ---
    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("CanPickUpLoot", canPickUpLoot);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128365_("HandItems", saveStacks(handItems));
        tag.m_128365_("ArmorItems", saveStacks(armorItems));
    }
    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("CanPickUpLoot", 1)) canPickUpLoot = tag.m_128471_("CanPickUpLoot");
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        loadStacks(tag, "HandItems", handItems);
        loadStacks(tag, "ArmorItems", armorItems);
    }
    private static ListTag saveStacks(ItemStack[] stacks) {
        ListTag l = new ListTag();
        for (ItemStack s : stacks) l.add(s.m_41619_() ? new CompoundTag() : s.m_41739_(new CompoundTag()));
        return l;
    }
    private static void loadStacks(CompoundTag tag, String key, ItemStack[] into) {
        if (!tag.m_128425_(key, 9)) return;
        ListTag l = tag.m_128437_(key, 10);
        for (int i = 0; i < into.length && i < l.size(); i++) {
            CompoundTag t = l.m_128728_(i);
            into[i] = t.m_128441_("id") ? ItemStack.m_41712_(t) : ItemStack.f_41583_;
        }
    }
}
