// Stand-in for Minecraft's net.minecraft.world.entity.Mob (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

import java.util.Arrays;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();   // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector();   // targetSelector
    protected final PathNavigation navigation = new PathNavigation(this);
    protected final LookControl lookControl = new LookControl(this);
    private final ItemStack[] equipment = new ItemStack[6];   // by EquipmentSlot ordinal: hands, then armour feet..head
    private LivingEntity target;
    private double walkDist;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        Arrays.fill(equipment, ItemStack.f_41583_);
        if (!level.f_46443_) m_8099_();
    }
    protected void m_8099_() {}

    public static AttributeSupplier.Builder m_21552_() { return createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22282_, 0.0); }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean canAttack(LivingEntity e) { return e != null && e != this && e.m_6084_() && !(e instanceof Player p && p.m_7500_()); }

    /**
     * Movement here only adds the velocity to the position while navigation is running, with no
     * gravity or block collision, unlike Minecraft's travel step.
     */
    @Override public void aiStep() {
        if (!m_9236_().f_46443_) { f_21346_.tick(); f_21345_.tick(); navigation.tick(); lookControl.tick(); }
        if (navigation.m_26571_()) return;
        Vec3 d = m_20184_();
        m_6034_(m_20185_() + d.x, m_20186_() + d.y, m_20189_() + d.z);
        double before = walkDist;
        walkDist += Math.sqrt(d.x * d.x + d.z * d.z);
        if ((int) walkDist != (int) before) m_7355_(m_20183_(), m_9236_().m_8055_(m_20183_().m_7495_()));   // step sound each block
    }

    /** Melee hit for ATTACK_DAMAGE through target.m_6469_ with a mob-attack source. */
    public boolean m_7327_(Entity target) {
        // No knockback or enchantment bonus is applied in this stub, unlike Minecraft's melee hit.
        boolean hurt = target.m_6469_(m_269291_().mobAttack(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) setLastHurtMob(target);
        return hurt;
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return equipment[slot.ordinal()]; }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment[slot.ordinal()] = stack; }

    public boolean m_21531_() { return false; }
    /**
     * Minecraft's version sets a saved persistence flag; this stub keeps nothing.
     */
    public void m_21530_() {}   // nothing despawns in the host
    /**
     * This stub neither adds the random follow range bonus nor picks left-handedness, as Minecraft
     * does here.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override public InteractionResult interact(Player player, InteractionHand hand) { return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS; }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128365_("HandItems", save(0, 2)); tag.m_128365_("ArmorItems", save(2, 6)); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); load(tag.m_128437_("HandItems", 10), 0); load(tag.m_128437_("ArmorItems", 10), 2); }
    private ListTag save(int from, int to) {
        ListTag l = new ListTag();
        for (int i = from; i < to; i++) l.add(equipment[i].m_41619_() ? new CompoundTag() : equipment[i].m_41739_(new CompoundTag()));
        return l;
    }
    private void load(ListTag l, int from) {
        for (int i = 0; i < l.size(); i++) { CompoundTag t = l.m_128728_(i); equipment[from + i] = t.m_128441_("id") ? ItemStack.m_41712_(t) : ItemStack.f_41583_; }
    }
}
