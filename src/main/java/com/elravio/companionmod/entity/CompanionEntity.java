/*
 * Implements a player-owned knight mob that follows its owner, fights for it and gathers for it,
 * with GeckoLib animations, a 22-slot inventory, levels, skills and a bond level. On the server,
 * each tick runs checkTeleportToOwner first and then a fixed chain of helpers: equipment mirroring
 * from inventory slots to the body, mode particles, eating, the magic aura, owner defense, torch
 * placement, return from combat, item vacuum, bond growth, backpack notices and chat. Mode, name,
 * level, XP, skill ids and animation flags live in synced entity data, so the client GUI and the
 * movement animation can read them; the skill set, inventory and owner UUID field are server-side
 * and go through NBT save and load. Owner defense records previousMode and forces Protect, and the
 * return helper restores that mode after a short countdown; teleporting sets postTeleportCooldown,
 * which pauses owner defense. Recalling with an empty medallion, or dying, packs the knight's
 * saved data into a medallion item.
 */
package com.elravio.companionmod.entity;

import com.elravio.companionmod.client.gui.CompanionMenu;
import com.elravio.companionmod.entity.ai.CompanionFollowOwnerGoal;
import com.elravio.companionmod.entity.ai.GatherResourcesGoal;
import com.elravio.companionmod.entity.ai.LooterGoal;
import com.elravio.companionmod.entity.ai.StandStillGoal;
import com.elravio.companionmod.item.MedallionBloodyItem;
import com.elravio.companionmod.item.MedallionFilledItem;
import com.elravio.companionmod.registry.CompanionItems;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CompanionEntity extends PathfinderMob implements GeoEntity {

    /**
     * Mode ids double as indexes into MODE_NAMES; setMode ignores anything outside 0 to MODE_COUNT
     * - 1.
     */
    public static final int MODE_IDLE = 0;
    public static final int MODE_PROTECT = 1;
    public static final int MODE_GATHER = 2;
    public static final int MODE_STAND = 3;
    public static final String[] MODE_NAMES = { "Idle", "Protect", "Gather", "Stand" };
    public static final int MODE_COUNT = MODE_NAMES.length;

    /**
     * Each accessor gets its default in m_8097_ and is read and written through the getters and
     * setters near the end of the class; being synced entity data, server changes reach the
     * client, which getMode, getUnlockedSkills and movementPredicate rely on there.
     */
    private static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * String copy of ownerUUID for the client; it stays empty until an owner is set, and getOwner
     * uses the ownerUUID field, not this string.
     */
    private static final EntityDataAccessor<String> OWNER_UUID_STR = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> KNIGHT_NAME = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> GATHER_MASK = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> KNIGHT_LEVEL = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SKILL_POINTS = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * tickVacuumPickup turns this off by itself once isBackpackFull reports true.
     */
    private static final EntityDataAccessor<Boolean> VACUUM_ON = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> KNIGHT_XP = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> AUTO_TORCH = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135035_);
    // Sync unlocked skills to client for the GUI
    private static final EntityDataAccessor<String> SKILLS_SYNC = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135030_);
    // Animation sync
    private static final EntityDataAccessor<Boolean> GATHERING_WOOD = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Read directly by movementPredicate to pick the mining loop; in this class it is written only
     * through setMining.
     */
    private static final EntityDataAccessor<Boolean> IS_MINING = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135035_);
    // Bond level — deepens the longer the companion is near its owner
    private static final EntityDataAccessor<Integer> BOND_LEVEL = SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Slots 0 to 9 are equipment: tickEquipmentSync copies them onto the body, and other helpers
     * read them directly, the torch slot for placement, the food slot for healing, the pickaxe and
     * axe for mining speed.
     */
    public static final int SLOT_WEAPON = 0;
    public static final int SLOT_PICKAXE = 1;
    public static final int SLOT_AXE = 2;
    public static final int SLOT_TORCH = 3;
    public static final int SLOT_HELMET = 4;
    public static final int SLOT_CHEST = 5;
    public static final int SLOT_LEGS = 6;
    public static final int SLOT_BOOTS = 7;
    public static final int SLOT_SHIELD = 8;
    public static final int SLOT_FOOD = 9;
    public static final int SLOT_BACKPACK_START = 10;
    /**
     * Inclusive bound: every backpack loop runs while i <= SLOT_BACKPACK_END, covering slots 10
     * through 21.
     */
    public static final int SLOT_BACKPACK_END = 21; // 12 backpack slots
    public static final int INV_SIZE = 22; // 10 equipment + 12 backpack

    /**
     * Held by the entity, exposed through getInventory, and persisted slot by slot under "SlotN"
     * keys.
     */
    private final SimpleContainer inventory = new SimpleContainer(INV_SIZE);
    /**
     * Kept on the server; the client rebuilds a copy from the SKILLS_SYNC string in
     * getUnlockedSkills, so each change here has to be followed by updateSkillsSync.
     */
    private final Set<Integer> unlockedSkills = new HashSet<>();
    /**
     * Counted down once per tick in m_8119_ on both sides; beyond that it is changed only through
     * the public setter.
     */
    private int gatherCooldown = 0;
    private UUID ownerUUID;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean isAttacking = false;
    /**
     * tickChatReplies is only called while this is zero, and every message it sends sets it to
     * several hundred ticks.
     */
    private int chatCooldown = 0;
    private int healCooldown = 0;
    /**
     * -1 means no mode seen yet, so the first tickModeParticles call shows particles but skips the
     * nod.
     */
    private int lastMode = -1;

    // Distance from owner beyond which the current target is dropped
    private static final double TARGET_DROP_DIST_SQ = 24.0 * 24.0;
    /**
     * Limits are kept squared so they compare directly with squared distances: 12 blocks normally,
     * 30 while a target is held, 16 for the aura, and 400 is 20 squared, the owner-to-candidate
     * limit for new Protect targets.
     */
    private static final double TELEPORT_DIST_SQ = 12.0 * 12.0;
    private static final double TELEPORT_COMBAT_SQ = 30.0 * 30.0;
    private static final double MAGIC_AURA_DIST_SQ = 16.0 * 16.0;
    private static final double COMBAT_TARGET_RANGE_SQ = 400.0;
    /**
     * Counts consecutive ticks spent beyond the teleport limit; any tick back within range resets
     * it.
     */
    private int teleportDelay = 0;
    /**
     * -1 means no mode to return to; tickOwnerDefense sets it just before forcing Protect, and
     * tickReturnToPreviousMode clears it after restoring that mode.
     */
    private int previousMode = -1;
    private int returnCooldown = 0;
    /**
     * Also read in m_7327_ to decide whether the swing sound plays.
     */
    private boolean hadTarget = false;
    /**
     * Counts 200-tick intervals spent within 10 blocks of the owner; it is not saved, so partial
     * progress toward the next bond level restarts after a reload.
     */
    private int bondTimer = 0;
    /**
     * Measured in 60-tick passes of tickBackpackFull, not in ticks.
     */
    private int backpackNotifyCd = 0;
    /**
     * Set to 60 by checkTeleportToOwner and decremented in m_8119_; while it is above zero,
     * tickOwnerDefense skips all its checks.
     */
    private int postTeleportCooldown = 0; // prevent aggro right after teleport

    public CompanionEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20340_(true);
        this.m_21530_();
    }

    /**
     * The parent must register its entries first; every accessor this class reads needs its
     * default here, since reading an unregistered one fails. New knights start in Idle, named
     * "Knight", at level 1, with no owner string, skills, XP or bond.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MODE, MODE_IDLE);
        this.f_19804_.m_135372_(OWNER_UUID_STR, "");
        this.f_19804_.m_135372_(KNIGHT_NAME, "Knight");
        this.f_19804_.m_135372_(GATHER_MASK, 7);
        this.f_19804_.m_135372_(KNIGHT_LEVEL, 1);
        this.f_19804_.m_135372_(SKILL_POINTS, 0);
        this.f_19804_.m_135372_(VACUUM_ON, false);
        this.f_19804_.m_135372_(KNIGHT_XP, 0);
        this.f_19804_.m_135372_(AUTO_TORCH, false);
        this.f_19804_.m_135372_(SKILLS_SYNC, "");
        this.f_19804_.m_135372_(GATHERING_WOOD, false);
        this.f_19804_.m_135372_(IS_MINING, false);
        this.f_19804_.m_135372_(BOND_LEVEL, 0);
    }

    /**
     * Lower priority numbers win when goals compete for the same controls, so floating beats
     * everything and StandStillGoal can hold the knight before melee, gathering, following,
     * looting and strolling. The HurtByTargetGoal below has no mode check of its own, so in every
     * mode the knight can target whatever hurt it.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new StandStillGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(3, new GatherResourcesGoal(this, 1.0, 12));
        this.f_21345_.m_25352_(4, new CompanionFollowOwnerGoal(this, 1.1, 1.2f, 3.5f));
        this.f_21345_.m_25352_(6, new LooterGoal(this, 15.0));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));

        // Protect mode targeting
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, true) {
            // On top of the parent's check, a candidate is accepted only in Protect mode and
            // within 20 blocks of the owner; a monster 25 blocks from the owner gives 625 > 400
            // and is refused. With no owner loaded in this level, the distance limit is skipped.
            @Override
            public boolean m_8036_() {
                if (CompanionEntity.this.getMode() != MODE_PROTECT) return false;
                if (!super.m_8036_()) return false;
                // GUARD: Don't pick a target beyond reasonable distance from owner
                Player o = CompanionEntity.this.getOwner();
                if (o != null && this.f_26050_ != null && this.f_26050_.m_20280_(o) > COMBAT_TARGET_RANGE_SQ) return false;
                return true;
            }
        });
    }

    /**
     * Health 40 and damage 5 are the bases that applyLevelBonus and applySkillEffect raise;
     * applySkillEffect also multiplies the 0.32 speed by 1.1 and adds 4 to the armor of 8.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40D) // Base health
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22281_, 5.0D) // Base damage
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Delegates unchanged to the parent spawn setup.
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    /**
     * Cooldowns and the far-target release run on client and server alike; everything after the
     * client check is server-only, and checkTeleportToOwner goes first so the later helpers see
     * the position after any teleport.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.gatherCooldown > 0) this.gatherCooldown--;
        if (this.chatCooldown > 0) this.chatCooldown--;
        if (this.healCooldown > 0) this.healCooldown--;
        if (this.postTeleportCooldown > 0) this.postTeleportCooldown--;

        // --- RELEASE ATTACK TARGET IF FAR FROM OWNER ---
        if (this.m_5448_() != null) {
            // The target is released once it is more than 24 blocks from the owner: at 25 blocks
            // the squared distance is 625, above 576. This measures target to owner, not target to
            // knight.
            Player owner = getOwner();
            if (owner != null && this.m_5448_().m_20280_(owner) > TARGET_DROP_DIST_SQ) {
                // Null passes the m_6710_ override, which only refuses the owner.
                this.m_6710_(null);
            }
        }

        // Taken after the release above, so a target just dropped already counts as no attack.
        this.isAttacking = this.m_5448_() != null;

        // getOwner returns null off the server, so the owner-based helpers below could not act on
        // the client anyway.
        if (this.m_9236_().f_46443_) return;

        // === TELEPORT TO OWNER LOGIC ===
        // All modes except Stand: teleport if too far (12 blocks, 30 during combat)
        checkTeleportToOwner();

        tickEquipmentSync();
        tickModeParticles();
        tickAutoHeal();
        tickMagicAura();
        tickOwnerDefense();
        tickAutoTorch();
        tickReturnToPreviousMode();
        tickVacuumPickup();
        tickBondLevel();
        tickBackpackFull();
        // chatCooldown was already decremented earlier in this tick, so a reply becomes possible
        // on the very tick it reaches zero.
        if (this.chatCooldown == 0) tickChatReplies();
    }

    private void tickEquipmentSync() {
        // Runs every fifth tick; syncEquip writes only when a body slot differs from its inventory
        // slot, so most passes change nothing.
        if (this.f_19797_ % 5 != 0) return;
        // MAINHAND: axe while gathering wood, pickaxe while gathering otherwise, weapon in other modes
        if (getMode() == MODE_GATHER) {
            // GATHERING_WOOD is synced data, so the choice between axe and pickaxe follows
            // whatever last called setGatheringWood.
            if (this.isGatheringWood()) {
                syncEquip(EquipmentSlot.MAINHAND, SLOT_AXE);
            } else {
                syncEquip(EquipmentSlot.MAINHAND, SLOT_PICKAXE);
            }
        } else {
            syncEquip(EquipmentSlot.MAINHAND, SLOT_WEAPON);
        }
        // OFFHAND: shield in protect/stand mode or in combat, otherwise torch if auto-torch
        if (getMode() != MODE_PROTECT && getMode() != MODE_STAND && this.m_5448_() == null) {
            // Example: in Gather with no target and auto-torch on, the torch slot goes to the
            // offhand; when a target appears, the next pass copies the shield slot instead, and an
            // empty shield slot clears the offhand. The torch slot is only tested for emptiness
            // here, not for item type.
            if (isAutoTorch() && !this.inventory.m_8020_(SLOT_TORCH).m_41619_()) {
                syncEquip(EquipmentSlot.OFFHAND, SLOT_TORCH);
            } else if (!this.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                // Clears the offhand when neither torch nor shield applies, so a shield does not
                // stay in hand after combat ends.
                this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
            }
        } else {
            syncEquip(EquipmentSlot.OFFHAND, SLOT_SHIELD);
        }
        // ARMOR: always equip (real Minecraft reduction calculation)
        syncEquip(EquipmentSlot.HEAD, SLOT_HELMET);
        syncEquip(EquipmentSlot.CHEST, SLOT_CHEST);
        syncEquip(EquipmentSlot.LEGS, SLOT_LEGS);
        syncEquip(EquipmentSlot.FEET, SLOT_BOOTS);
    }

    private void tickModeParticles() {
        int curMode = getMode();
        // Only a change of mode triggers anything, and lastMode is updated afterwards, so each
        // change fires once.
        if (curMode != lastMode) {
            spawnModeParticles(curMode);
            // Nod on mode change (skip initial spawn event)
            if (lastMode != -1 && !this.m_9236_().f_46443_) {
                triggerAnim("action", "nod");
            }
            lastMode = curMode;
        }
    }

    // === MAGIC AURA: Haste effect for a nearby owner ===
    private void tickMagicAura() {
        // Runs every 100 ticks while the skill is owned and the mode is not Stand; the 120-tick
        // effect outlasts that interval by 20 ticks, so it is renewed before it runs out for as
        // long as the owner stays within 16 blocks (256 squared).
        if (this.f_19797_ % 100 != 0) return;
        if (!hasSkill(KnightLevel.SKILL_MAGIC_HASTE) || getMode() == MODE_STAND) return;

        Player owner = getOwner();
        if (owner != null && this.m_20280_(owner) < MAGIC_AURA_DIST_SQ) {
            owner.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 120, 0, false, false, true));
            if (this.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123809_,
                    this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(),
                    5, 0.5, 0.5, 0.5, 0.1);
            }
        }
    }

    // === GUARDIAN LOGIC: Auto-defend owner from attackers ===
    private void tickOwnerDefense() {
        // Check every 0.5s (10 ticks) to save performance
        if (this.f_19797_ % 10 != 0) return;
        // Don't check immediately after teleport (prevents re-aggroing before effect applies)
        if (postTeleportCooldown > 0) return;
        
        // With no loaded owner, or in Stand mode, nothing is checked, so Stand never switches
        // itself to Protect.
        Player owner = getOwner();
        if (owner == null || getMode() == MODE_STAND) return;

        // 1. Check if owner was recently hurt (by a mob)
        @Nullable LivingEntity lastHurtBy = owner.m_21188_();
        // The owner's attacker comes first: when it is alive and is not the knight, the owner's
        // own target is not examined this pass. previousMode is only written when switching into
        // Protect, so passes already in Protect keep the mode to return to; a knight put in
        // Protect by hand keeps previousMode at -1 and never returns on its own.
        if (lastHurtBy != null && lastHurtBy != this && lastHurtBy.m_6084_()) {
            if (this.m_5448_() != lastHurtBy) {
                this.m_6710_(lastHurtBy);
            }
            if (getMode() != MODE_PROTECT) {
                previousMode = getMode();
                setMode(MODE_PROTECT);
            }
            return;
        }

        // 2. Check if owner is targeting an entity (player PVP or mob)
        @Nullable LivingEntity ownerTarget = owner.m_21214_();
        // Same handling for whatever the owner is targeting, which can be another player; it is
        // reached only when the owner has no live attacker.
        if (ownerTarget != null && ownerTarget != this && ownerTarget.m_6084_()) {
            if (this.m_5448_() != ownerTarget) {
                this.m_6710_(ownerTarget);
            }
            if (getMode() != MODE_PROTECT) {
                previousMode = getMode();
                setMode(MODE_PROTECT);
            }
        }
    }

    // === AUTO-TORCH: Place torches when dark ===
    private void tickAutoTorch() {
        // Checked every 10 ticks with auto-torch on; each pass places at most one torch, at the
        // knight's own block position.
        if (!isAutoTorch() || this.f_19797_ % 10 != 0) return;
        BlockPos bp = this.m_20183_();
        // Light below 8 counts as dark, with sky light dimmed by the time of day. The torch goes on
        // a replaceable block standing on a sturdy top face, and exactly one torch is taken.
        if (this.m_9236_().m_46803_(bp) < 8) {
            ItemStack torchSlot = this.inventory.m_8020_(SLOT_TORCH);
            // A different item in the torch slot blocks placement here, although tickEquipmentSync
            // still shows it in the offhand, because that check only tests for emptiness.
            if (!torchSlot.m_41619_() && torchSlot.m_41720_() == Items.f_42000_) {
                // Only place on valid ground
                if (this.m_9236_().m_8055_(bp).m_247087_()
                    && this.m_9236_().m_8055_(bp.m_7495_())
                        .m_60783_(this.m_9236_(), bp.m_7495_(), Direction.UP)) {
                    this.m_9236_().m_46597_(bp, Blocks.f_50081_.m_49966_());
                    torchSlot.m_41774_(1);
                }
            }
        }
    }

    // === AUTO-RETURN: When combat target dies, return to previous work mode ===
    private void tickReturnToPreviousMode() {
        // Runs every tick. Example: the target dies while previousMode is Gather, so
        // returnCooldown is set to 60 and decremented to 59 in the same call; 59 ticks later it
        // reaches zero and Gather is restored. A new target in between resets the countdown to
        // zero.
        boolean hasTarget = this.m_5448_() != null;
        // When no previous mode was recorded, hadTarget stays true and no countdown starts;
        // previousMode is only set by tickOwnerDefense, so only fights it started end in an
        // automatic return.
        if (hadTarget && !hasTarget && previousMode != -1) {
            // Just killed target — start 3 second cooldown (60 ticks)
            returnCooldown = 60;
            hadTarget = false;
        } else if (hasTarget) {
            hadTarget = true;
            returnCooldown = 0;
        }

        if (returnCooldown > 0) {
            returnCooldown--;
            // Restores only while still in Protect, so a mode chosen during the countdown wins; in
            // that case previousMode keeps its value.
            if (returnCooldown == 0 && previousMode != -1 && getMode() == MODE_PROTECT) {
                setMode(previousMode);
                sayToOwner("\u00A77Area clear, returning to work.");
                previousMode = -1;
            }
        }
    }

    // === BOND LEVEL: deepens the longer the companion is near its owner ===
    private void tickBondLevel() {
        // Only tick once every 200 ticks (~10 seconds)
        if (this.f_19797_ % 200 != 0) return;
        // Each 200-tick check counts one interval when the owner is within 10 blocks (100
        // squared); checks made farther away neither count nor reset bondTimer. 18 counted
        // intervals make 3600 ticks per bond level.
        Player owner = getOwner();
        if (owner == null) return;
        // Must be within 10 blocks to count
        if (this.m_20280_(owner) < 100.0) {
            bondTimer++;
            // Bond levels up every 18 intervals (~3 minutes near the owner)
            if (bondTimer >= 18) {
                bondTimer = 0;
                int bond = getBondLevel();
                // Capped at 15: there bondTimer keeps cycling but the level no longer rises. The
                // messages fire only on reaching exactly 5, 10 and 15.
                if (bond < 15) {
                    setBondLevel(bond + 1);
                    // Notify on milestone bond levels
                    if (bond + 1 == 5) sayToOwner("\u00A7d\u2665 I feel our bond growing stronger...");
                    else if (bond + 1 == 10) sayToOwner("\u00A7d\u2665\u2665 We are truly companions now!");
                    else if (bond + 1 == 15) sayToOwner("\u00A7d\u2665\u2665\u2665 I would follow you to the end of the world!");
                }
            }
        }
    }

    // === BACKPACK FULL: notify the owner when all backpack slots are full ===
    private void tickBackpackFull() {
        // Everything below runs on every 60th tick, so the 20-pass cooldown spans 1200 ticks, and
        // it also counts down outside Gather mode.
        if (this.f_19797_ % 60 != 0) return;
        if (backpackNotifyCd > 0) { backpackNotifyCd--; return; }
        if (getMode() != MODE_GATHER) return;
        if (isBackpackFull()) {
            sayToOwner("\u00A7e\u26A0 My backpack is full, master!");
            backpackNotifyCd = 20; // Delay ~60s
            // Walking offer animation towards owner
            Player owner = getOwner();
            // 4.0 is 2 blocks squared: farther away the knight starts moving toward the owner at
            // 1.2 and plays the offer animation; closer, only the message is sent.
            if (owner != null && this.m_20280_(owner) > 4.0) {
                this.m_21573_().m_5624_(owner, 1.2);
                triggerAnim("action", "offer");
            }
        }
    }

    private void tickVacuumPickup() {
        // Runs every fifth tick while vacuum is on, and turns itself off with a message when the
        // backpack is already full.
        if (!isVacuumEnabled()) return;
        if (this.f_19797_ % 5 != 0) return; // Check often but lightly

        if (isBackpackFull()) {
            // Auto-disable
            setVacuumEnabled(false);
            sayToOwner("\u00A7e\u26A0 Backpack full — vacuum disabled!");
            return;
        }

        double range = 5.0;
        // Collects item entities within 5 blocks of the knight's bounding box on every side.
        var box = this.m_20191_().m_82400_(range);
        List<ItemEntity> items = this.m_9236_().m_45976_(ItemEntity.class, box);

        for (ItemEntity ie : items) {
            if (ie.m_213877_()) continue;
            ItemStack stack = ie.m_32055_();
            // A fully stored stack removes the ground item; a partial store leaves it in the world
            // with only the remainder, and the full check just below then decides whether to stop.
            if (storeItemInBackpack(stack)) {
                ie.m_146870_();
            }
            // After picking up, check if full now
            if (isBackpackFull()) {
                setVacuumEnabled(false);
                sayToOwner("\u00A7e\u26A0 Backpack full — vacuum disabled!");
                return;
            }
        }
    }

    /**
     * Full means all twelve slots hold a stack at its own maximum size. Eleven stacks of 64 plus
     * one of 63 is not full, while a non-stackable item counts as full with one in the slot. A
     * backpack that is not full can still refuse an item when no slot is empty and no partial
     * stack matches it.
     */
    public boolean isBackpackFull() {
        for (int i = SLOT_BACKPACK_START; i <= SLOT_BACKPACK_END; i++) {
            ItemStack slot = inventory.m_8020_(i);
            if (slot.m_41619_()) return false; // Empty slot = not full
            // Check if stackable and not maxed
            if (slot.m_41613_() < slot.m_41741_()) return false;
        }
        return true; // ALL slots are full and maxed stacks
    }

    private boolean storeItemInBackpack(ItemStack stack) {
        // The ground stack itself is shrunk, so after a partial store only the remainder is left.
        ItemStack remaining = stack;
        // Empty slots and partial same-tag stacks are filled in slot order until nothing remains. Storing
        // into an empty slot moves the whole remainder, even beyond that slot's stack limit.
        for (int i = SLOT_BACKPACK_START; i <= SLOT_BACKPACK_END && !remaining.m_41619_(); i++) {
            ItemStack slot = this.inventory.m_8020_(i);
            if (slot.m_41619_()) {
                this.inventory.m_6836_(i, remaining.m_41777_());
                remaining.m_41764_(0);
            } else if (ItemStack.m_150942_(slot, remaining) && slot.m_41613_() < slot.m_41741_()) {
                // Example: a slot holding 60 with a limit of 64 and a ground stack of 10 give
                // space 4 and take 4, leaving the slot at 64 and 6 items for the following slots.
                int space = slot.m_41741_() - slot.m_41613_();
                int take = Math.min(space, remaining.m_41613_());
                slot.m_41769_(take);
                remaining.m_41774_(take);
            }
        }
        // Returns false on a partial store; the caller then leaves the ground item alive with
        // only the part that did not fit.
        return remaining.m_41619_(); // True if fully stored
    }

    /**
     * The parent performs the actual hit; everything else reacts on the server. The attack
     * animation plays on every call, hit or miss, while the swing sound plays only while hadTarget
     * is still false.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        boolean hurt = super.m_7327_(entity);

        if (!this.m_9236_().f_46443_) {
            triggerAnim("action", "attack");
            if (!hadTarget) {
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12577_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }

        // Skill effects need a landed hit on a living target. Each skill rolls on its own, so one
        // swing can trigger Stun Strike together with Energy Drain or with Lightning, but Energy
        // Drain is skipped whenever Lightning is owned.
        if (hurt && entity instanceof LivingEntity target && !this.m_9236_().f_46443_) {
            // Stun Strike
            if (hasSkill(KnightLevel.SKILL_MAGIC_VOID) && this.f_19796_.m_188501_() < 0.1f) {
                // 10% roll, only with SKILL_MAGIC_VOID: two effects at amplifier 1 for 40 and 80
                // ticks, plus particles.
                this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11852_, this.m_5720_(), 1.0F, 0.5F);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 1));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_123760_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 30, 0.5, 0.5, 0.5, 0.1);
                    sl.m_8767_(ParticleTypes.f_123789_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 10, 0.3, 0.3, 0.3, 0.05);
                }
            }

            // Energy Drain (15% chance, only if no lightning)
            if (hasSkill(KnightLevel.SKILL_MAGIC_FREEZE) && !hasSkill(KnightLevel.SKILL_MAGIC_LIGHTNING) && this.f_19796_.m_188501_() < 0.15f) {
                this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11983_, this.m_5720_(), 1.0F, 0.5F);
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_175821_,
                        target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                        25, 0.5, 0.5, 0.5, 0.05);
                    sl.m_8767_(ParticleTypes.f_123796_,
                        target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                        8, 0.3, 0.3, 0.3, 0.02);
                }
                // Debuffs
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 10, false, true, true)); // Slowness (severe)
                target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 80, 5, false, true, true)); // Mining fatigue (severe)
                target.m_146917_(160); // Freeze
                // Stop them in their tracks
                if (target instanceof Mob enemyMob) {
                    // Clearing the mob's target and stopping its navigation make it stop pursuing
                    // at once rather than only slowing down.
                    enemyMob.m_6710_(null);
                    enemyMob.m_21573_().m_26573_();
                }
                // The 3 bonus damage uses the knight's own damage source and goes through the
                // target's normal hurt handling, so it can finish the target before the kill check
                // below.
                target.m_6469_(this.m_269291_().m_269109_(), 3.0F); // Bonus damage
            }

            // Lightning Bolt (15%) — dramatic visual + AoE
            if (hasSkill(KnightLevel.SKILL_MAGIC_LIGHTNING) && this.f_19796_.m_188501_() < 0.15f) {
                this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12089_, this.m_5720_(), 1.0F, 1.5F);
                if (this.m_9236_() instanceof ServerLevel sl) {
                    // The factory can return null, in which case only the sound, particles, slow
                    // and splash damage apply.
                    LightningBolt visualBolt = EntityType.f_20465_.m_20615_(sl);
                    if (visualBolt != null) {
                        visualBolt.m_20219_(target.m_20182_());
                        visualBolt.m_20874_(true); // visual only — no fire, no real damage
                        sl.m_7967_(visualBolt);
                    }
                    sl.m_8767_(ParticleTypes.f_175830_,
                        target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                        20, 0.5, 0.5, 0.5, 0.2);
                    sl.m_8767_(ParticleTypes.f_123747_,
                        target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                        1, 0, 0, 0, 0);
                }
                // Brief stun
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 10, false, false));
                // Stop the enemy in their tracks
                if (target instanceof Mob enemyMob) {
                    enemyMob.m_6710_(null);
                    enemyMob.m_21573_().m_26573_();
                }
                // AoE: damage nearby enemies too
                var aabb = target.m_20191_().m_82400_(3.5);
                // Splash deals 4 damage to each Monster within 3.5 blocks of the target's box
                // other than the target; the knight and the owner are filtered out, and
                // non-monsters are never hit.
                List<LivingEntity> nearbyEnemies = this.m_9236_().m_6443_(LivingEntity.class, aabb,
                        e -> e != this && e != getOwner() && e instanceof Monster);
                for (LivingEntity enemy : nearbyEnemies) {
                    if (enemy != target) {
                        enemy.m_6469_(this.m_269291_().m_269425_(), 4.0F);
                        if (this.m_9236_() instanceof ServerLevel sl) {
                            sl.m_8767_(ParticleTypes.f_175830_,
                                enemy.m_20185_(), enemy.m_20186_() + 1.0, enemy.m_20189_(),
                                5, 0.2, 0.2, 0.2, 0.1);
                        }
                    }
                }
            }

            // Checked after the skill effects, so a kill by the bonus damage also counts. Like the
            // offsets in teleportToSafePos, m_188503_(11) spans 0 to 10, so a kill grants 10 to 20
            // XP; splash kills on other enemies grant none.
            if (target.m_21223_() <= 0 || target.m_21224_()) {
                int xpGained = 10 + this.f_19796_.m_188503_(11);
                addXP(xpGained);
            }
        }
        return hurt;
    }

    /**
     * IMPORTANT: Teleport logic.
     * - Idle, Protect and Gather modes: teleport if > 12 blocks from owner (> 30 while fighting)
     * - Stand mode: NO teleport
     */
    private void checkTeleportToOwner() {
        // Stand mode = no teleport
        if (getMode() == MODE_STAND) return;
        // A dead knight never teleports. Example: an owner 13 blocks away with no target gives 169
        // > 144, and the knight teleports on the 11th consecutive tick; with a target it tolerates
        // up to 30 blocks (900).
        if (!this.m_6084_()) return;

        Player owner = getOwner();
        if (owner == null) return;

        double distanceSqr = this.m_20280_(owner);
        double currentLimit = (this.m_5448_() != null) ? TELEPORT_COMBAT_SQ : TELEPORT_DIST_SQ;

        if (distanceSqr > currentLimit) {
            teleportDelay++;
            if (teleportDelay > 10) { // Wait 0.5 sec when too far
                // If teleporting in combat, clear target first
                if (this.m_5448_() != null) {
                    // Clearing first means the knight arrives without a target;
                    // postTeleportCooldown then keeps tickOwnerDefense from picking a new one for
                    // 60 ticks.
                    this.m_6710_(null);
                }
                teleportToSafePos(owner);
                // The counter and cooldown are reset even when teleportToSafePos found no spot, so
                // the next attempt comes after another 11 ticks out of range.
                teleportDelay = 0;
                postTeleportCooldown = 60; // No aggro for 3 seconds after teleport
            }
        } else {
            teleportDelay = 0;
        }
    }

    /**
     * Tries up to 10 random spots in a 7 by 3 by 7 box around the owner's block; the first that
     * passes canTeleportTo is used, placing the knight at the block centre with its rotation
     * unchanged and its current path stopped.
     */
    private void teleportToSafePos(Player owner) {
        BlockPos ownerPos = owner.m_20183_();
        // Try 10 random positions near owner
        for (int i = 0; i < 10; i++) {
            int dx = this.f_19796_.m_188503_(7) - 3;   // -3..+3
            int dy = this.f_19796_.m_188503_(3) - 1;    // -1..+1
            int dz = this.f_19796_.m_188503_(7) - 3;
            BlockPos targetPos = ownerPos.m_7918_(dx, dy, dz);

            if (canTeleportTo(targetPos)) {
                this.m_7678_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5, this.m_146908_(), this.m_146909_());
                this.m_21573_().m_26573_();
                return;
            }
        }
        // If no safe pos found, don't teleport
    }

    private boolean canTeleportTo(BlockPos pos) {
        // Check pathfinding type
        BlockPathTypes pathType = WalkNodeEvaluator.m_77604_(this.m_9236_(), pos.m_122032_());
        if (pathType != BlockPathTypes.WALKABLE) return false;

        // Check if entity fits at position
        BlockPos entityPos = pos.m_121996_(this.m_20183_());
        return this.m_9236_().m_45756_(this, this.m_20191_().m_82338_(entityPos));
    }

    private void syncEquip(EquipmentSlot slot, int invSlot) {
        // The body slot follows the inventory, never the reverse; writing only on a mismatch
        // avoids resetting equipment on every pass, and an empty inventory slot clears the body
        // slot.
        ItemStack target = this.inventory.m_8020_(invSlot);
        ItemStack current = this.m_6844_(slot);
        if (!ItemStack.m_41728_(current, target)) {
            this.m_8061_(slot, target.m_41777_());
        }
    }

    /**
     * Any hit whose source entity's UUID equals the owner's is refused. In Protect or Stand, a
     * held shield blocks half of the other hits that have a source entity and lack the excluded
     * damage tag, returning false so no damage is taken. The hurt animation is triggered before
     * the parent decides, so it also shows when the parent then rejects the hit.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Ignore damage from owner to prevent accidental kills
        if (source.m_7639_() != null && source.m_7639_().m_20148_().equals(getOwnerUUID())) {
            return false;
        }

        if (!this.m_9236_().f_46443_ && (getMode() == MODE_PROTECT || getMode() == MODE_STAND)) {
            ItemStack offhandItem = this.m_21120_(InteractionHand.OFF_HAND);
            if (offhandItem.m_41720_() instanceof ShieldItem && source.m_7639_() != null && !source.m_269533_(DamageTypeTags.f_276146_) && this.f_19796_.m_188501_() < 0.5f) {
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12346_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 10, 0.3, 0.3, 0.3, 0.1);
                }
                triggerAnim("action", "guard_alert");
                return false;
            }
        }
        // Play hurt animation (only when actually taking damage, not blocked)
        if (!this.m_9236_().f_46443_) {
            triggerAnim("action", "hurt");
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Null always passes so targets can be cleared; only the owner, matched by UUID, is refused.
     * Owner defense, the far-target release and the targeting goals all set targets through this
     * method.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Don't target owner
        if (target != null && target.m_20148_().equals(getOwnerUUID())) {
            return;
        }
        super.m_6710_(target);
    }

    private void tickAutoHeal() {
        // Runs every tick, but acts only when health is missing and no cooldown is active. One
        // edible item from the food slot is eaten and heals by the value read from its food
        // properties, even when that exceeds the missing health; then 100 ticks must pass.
        // Non-edible items in the slot are ignored.
        if (this.healCooldown > 0) return;
        float hp = this.m_21223_(), max = this.m_21233_();
        if (hp >= max) return;
        ItemStack food = this.inventory.m_8020_(SLOT_FOOD);
        if (!food.m_41619_() && food.m_41614_()) {
            FoodProperties fp = food.getFoodProperties(this);
            if (fp != null) {
                float healAmount = fp.m_38744_();
                this.m_5634_(healAmount);
                food.m_41774_(1);
                this.healCooldown = 100;
                sayToOwner("\u00A7aEating food... (" + (int)healAmount + " HP)");
            }
        }
    }

    private void tickChatReplies() {
        // Branches are tried in order and each rolls its own chance; the first whose condition and
        // roll both succeed speaks and sets the cooldown, while a failed roll falls through. Per
        // call the odds are 1 in 200 with a target, 1 in 100 below 30% health, 1 in 400 in Gather
        // and 1 in 800 with no target, so Gather can also produce idle lines. At 10 of 40 health,
        // 10 < 12 makes the low-health lines possible.
        float hp = this.m_21223_(), max = this.m_21233_();

        // Under attack
        if (this.m_5448_() != null && this.f_19796_.m_188503_(200) == 0) {
            String[] lines = {"\u00A7cI'm under attack!", "\u00A7cHelp, master!", "\u00A7cThey shall not pass!", "\u00A7cFor glory!"};
            sayToOwner(lines[this.f_19796_.m_188503_(lines.length)]);
            this.chatCooldown = 300;
            return;
        }

        // Low health
        if (hp < max * 0.3f && this.f_19796_.m_188503_(100) == 0) {
            String[] lines = {"\u00A74I'm badly wounded...", "\u00A74Master, I need food or healing!"};
            sayToOwner(lines[this.f_19796_.m_188503_(lines.length)]);
            this.chatCooldown = 400;
            return;
        }

        // Gather mode messages
        if (getMode() == MODE_GATHER && this.f_19796_.m_188503_(400) == 0) {
            String[] lines = {"\u00A7eI found something shiny!", "\u00A7eMining away..."};
            sayToOwner(lines[this.f_19796_.m_188503_(lines.length)]);
            this.chatCooldown = 600;
            return;
        }

        // Idle messages
        if (this.m_5448_() == null && this.f_19796_.m_188503_(800) == 0) {
            String[] lines = {"\u00A77A fine day for an adventure.", "\u00A77My sword is yours, master."};
            sayToOwner(lines[this.f_19796_.m_188503_(lines.length)]);
            this.chatCooldown = 800;
        }
    }

    private void sayToOwner(String msg) {
        // Messages reach only an owner loaded in this level, prefixed with the knight's current
        // name; otherwise they are dropped.
        Player owner = getOwner();
        if (owner != null) {
            owner.m_5661_(Component.m_237113_("\u00A76[" + getKnightName() + "] " + msg), false);
        }
    }

    private void spawnModeParticles(int mode) {
        // The default branch covers Idle and any other value.
        var particle = switch (mode) {
            case MODE_PROTECT -> ParticleTypes.f_123792_;
            case MODE_GATHER -> ParticleTypes.f_123749_;
            case MODE_STAND -> ParticleTypes.f_123796_;
            default -> ParticleTypes.f_123750_;
        };
        if (this.m_9236_() instanceof ServerLevel sl) {
            // Eight particles land 1 to 2 blocks above the feet and are scattered horizontally by
            // (r - 0.5) * 1.5, which for r between 0 and 1 gives -0.75 to 0.75 blocks.
            for (int i = 0; i < 8; i++) {
                sl.m_8767_(particle,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 1.5,
                    this.m_20186_() + 1.0 + this.f_19796_.m_188500_(),
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 1.5,
                    1, 0, 0, 0, 0.05);
            }
        }
    }

    /**
     * On the server the inventory is dropped and emptied before m_20240_ writes the knight's data,
     * so the data inside the bloody medallion carries an empty inventory. An owner loaded in this
     * level gets a death message and loses the first filled medallion whose stored UUID matches
     * this knight. super runs last, after all of this.
     */
    @Override
    public void m_6667_(DamageSource source) {
        if (!this.m_9236_().f_46443_) {
            // Play death animation
            triggerAnim("action", "death");
            Player owner = getOwner();
            if (owner != null) {
                owner.m_213846_(Component.m_237113_("\u00A74\u2620 \u00A7cYour knight \u00A7e" + getKnightName() + " \u00A7cfell in battle!"));
            }
            // Drop all inventory items on the ground
            for (int i = 0; i < this.inventory.m_6643_(); i++) {
                ItemStack itemStack = this.inventory.m_8020_(i);
                if (!itemStack.m_41619_()) {
                    this.m_19983_(itemStack);
                    this.inventory.m_6836_(i, ItemStack.f_41583_);
                }
            }
            // Drop Bloody Medallion carrying the knight's data
            ItemStack bloodyMedallion = MedallionBloodyItem.fromKnight(this);
            CompoundTag knightData = new CompoundTag();
            this.m_20240_(knightData);
            bloodyMedallion.m_41784_().m_128365_("KnightData", knightData);
            bloodyMedallion.m_41784_().m_128359_("KnightName", getKnightName());
            this.m_19983_(bloodyMedallion);
            // Remove the owner's filled medallion that holds this knight
            if (owner != null) {
                // Only the first filled medallion whose stored knight has this knight's UUID is
                // removed; medallions holding other knights stay.
                for (int i = 0; i < owner.m_150109_().m_6643_(); i++) {
                    ItemStack held = owner.m_150109_().m_8020_(i);
                    // A stack with no tag yields an empty compound, which has no UUID and is
                    // skipped.
                    CompoundTag stored = held.m_41783_() != null ? held.m_41783_().m_128469_("KnightData") : new CompoundTag();
                    if (held.m_41720_() instanceof MedallionFilledItem
                            && stored.m_128403_("UUID") && stored.m_128342_("UUID").equals(this.m_20148_())) {
                        owner.m_150109_().m_6836_(i, ItemStack.f_41583_);
                        break;
                    }
                }
            }
        }
        super.m_6667_(source);
    }

    public void addXP(int amount) {
        // Server only, and nothing is added at MAX_LEVEL or above. The loop lets one large gain
        // pass several levels, each granting a skill point, its level bonus, a message, particles
        // and a sound; leftover XP is kept, also when the loop stops at MAX_LEVEL. Example: with
        // 90 stored, 30 gained and 100 needed, the knight levels once and keeps 20.
        if (this.m_9236_().f_46443_) return;
        int level = getKnightLevel();
        if (level >= KnightLevel.MAX_LEVEL) return; // Max level

        int currentXP = getKnightXP();
        currentXP += amount;

        int needed = KnightLevel.xpForLevel(level);
        while (currentXP >= needed && level < KnightLevel.MAX_LEVEL) {
            currentXP -= needed;
            level++;
            setKnightLevel(level);
            setSkillPoints(getSkillPoints() + 1);
            applyLevelBonus(level);
            sayToOwner("\u00A7b\u2B06 Leveled up! Now level \u00A7e" + level + "\u00A7b. Skill points: \u00A7e" + getSkillPoints());
            if (this.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 20, 0.5, 0.5, 0.5, 0.1);
            }
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12275_, this.m_5720_(), 1.0F, 1.0F);
            needed = KnightLevel.xpForLevel(level);
        }
        setKnightXP(currentXP);
    }

    /**
     * At level 10, say, base max health rises by 2 and 2 health is healed, so the new capacity is
     * partly filled; other levels give only the skill point from addXP.
     */
    private void applyLevelBonus(int level) {
        // Every 5 levels: +2 max health
        if (level % 5 == 0) {
            AttributeInstance maxHp = this.m_21051_(Attributes.f_22276_);
            if (maxHp != null) {
                maxHp.m_22100_(maxHp.m_22115_() + 2.0);
            }
            this.m_5634_(2.0F);
        }
    }

    private void updateSkillsSync() {
        // Produces ids joined with a trailing comma, such as "3,12," for {3, 12}, in the set's
        // iteration order; getUnlockedSkills skips the empty part after the last comma.
        StringBuilder sb = new StringBuilder();
        for (int s : unlockedSkills) {
            sb.append(s).append(",");
        }
        this.f_19804_.m_135381_(SKILLS_SYNC, sb.toString());
    }

    public boolean unlockSkill(int skillId) {
        // Needs a free point, a skill not yet owned and, when the prerequisite is not -1, that
        // prerequisite owned; any failure changes nothing. On success the point is spent, then the
        // effect applied, then the sync string refreshed.
        if (getSkillPoints() <= 0) return false;
        if (unlockedSkills.contains(skillId)) return false;
        int prereq = KnightLevel.prerequisite(skillId);
        if (prereq != -1 && !unlockedSkills.contains(prereq)) return false;

        unlockedSkills.add(skillId);
        setSkillPoints(getSkillPoints() - 1);
        applySkillEffect(skillId);
        updateSkillsSync();
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12275_, this.m_5720_(), 1.0F, 1.2F);
        sayToOwner("\u00A7a\u2726 Skill unlocked: \u00A7e" + KnightLevel.skillName(skillId));
        return true;
    }

    private void applySkillEffect(int skillId) {
        // Raises base attribute values for good, so calling it again for an owned skill would add
        // the bonus twice; loading restores only skill ids and never calls this. The speed skill
        // turns 0.32 into 0.352. Skill ids not listed here change no attribute and act only
        // through hasSkill checks.
        AttributeInstance dmg = this.m_21051_(Attributes.f_22281_);
        AttributeInstance hp = this.m_21051_(Attributes.f_22276_);
        AttributeInstance spd = this.m_21051_(Attributes.f_22279_);
        AttributeInstance armor = this.m_21051_(Attributes.f_22284_);

        switch (skillId) {
            case KnightLevel.SKILL_WARRIOR_DMG1: if (dmg != null) dmg.m_22100_(dmg.m_22115_() + 1.0); break;
            case KnightLevel.SKILL_WARRIOR_DMG2: if (dmg != null) dmg.m_22100_(dmg.m_22115_() + 2.0); break;
            case KnightLevel.SKILL_WARRIOR_HP1: if (hp != null) hp.m_22100_(hp.m_22115_() + 10.0); this.m_5634_(10); break;
            case KnightLevel.SKILL_WARRIOR_HP2: if (hp != null) hp.m_22100_(hp.m_22115_() + 20.0); this.m_5634_(20); break;
            case KnightLevel.SKILL_WARRIOR_SPEED: if (spd != null) spd.m_22100_(spd.m_22115_() * 1.1); break;
            case KnightLevel.SKILL_WARRIOR_TANK: if (armor != null) armor.m_22100_(armor.m_22115_() + 4.0); break;
        }
    }

    public boolean hasSkill(int skillId) { return unlockedSkills.contains(skillId); }
    /**
     * Radius 16 with SKILL_MINER_RADIUS, otherwise 12.
     */
    public int getGatherRadius() { return hasSkill(KnightLevel.SKILL_MINER_RADIUS) ? 16 : 12; }
    // Mining speed: Iron (3) = 30 ticks, Diamond (4) = 22 ticks, Netherite (5) = 18 ticks
    public int getMiningSpeed() {
        // Lower is faster. With a diamond tool (22), FAST2 gives (int) 13.2 = 13 and FAST1 gives
        // (int) 17.6 = 17; netherite with FAST2 gives 10.8, truncated to 10, which is also the
        // floor. FAST2 is checked first, so owning both applies only FAST2.
        int base = getToolTierSpeed();
        // Skill 21 cuts the delay to 60%, skill 20 to 80%
        if (hasSkill(KnightLevel.SKILL_MINER_FAST2)) return Math.max(10, (int)(base * 0.6));
        if (hasSkill(KnightLevel.SKILL_MINER_FAST1)) return Math.max(12, (int)(base * 0.8));
        return base;
    }

    /** Returns mining cooldown ticks based on tool tier in inventory. Lower = faster. */
    private int getToolTierSpeed() {
        // Both tools count toward the best tier whatever the current job is, so a netherite axe
        // beside a wooden pickaxe still gives 18.
        ItemStack pick = this.inventory.m_8020_(SLOT_PICKAXE);
        ItemStack axe = this.inventory.m_8020_(SLOT_AXE);
        // Get best tier from either tool
        int bestTier = 0;
        bestTier = Math.max(bestTier, getItemTier(pick));
        bestTier = Math.max(bestTier, getItemTier(axe));
        return switch (bestTier) {
            case 5 -> 18;  // Netherite — fastest
            case 4 -> 22;  // Diamond
            case 3 -> 30;  // Iron
            case 2 -> 40;  // Stone
            case 1 -> 50;  // Gold / Wood
            default -> 50; // No tool or unknown = very slow without tool
        };
    }

    /** Returns tool tier as number: 5=Netherite, 4=Diamond, 3=Iron, 2=Stone, 1=Gold/Wood, 0=None */
    private int getItemTier(ItemStack stack) {
        // Any non-tiered item, and any tier other than the ones compared below, counts as 0.
        if (stack.m_41619_()) return 0;
        if (stack.m_41720_() instanceof TieredItem tiered) {
            Tier tier = tiered.m_43314_();
            if (tier == Tiers.NETHERITE) return 5;
            if (tier == Tiers.DIAMOND) return 4;
            if (tier == Tiers.IRON) return 3;
            if (tier == Tiers.STONE) return 2;
            if (tier == Tiers.WOOD || tier == Tiers.GOLD) return 1;
        }
        return 0; // Fist / unknown
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The client just reports success; decisions happen on the server. Every path returns
        // SUCCESS, so the click is consumed even when nothing happens.
        if (this.m_9236_().f_46443_) return InteractionResult.SUCCESS;
        ItemStack held = player.m_21120_(hand);
        // The empty medallion is checked before the menu, so holding one never opens the
        // inventory.
        if (held.m_41720_() == CompanionItems.MEDALLION_EMPTY.get()) {
            if (player.m_20148_().equals(getOwnerUUID())) {
                recallToMedallion(player, held);
            } else {
                player.m_5661_(Component.m_237113_("\u00A7cThis is not your knight!"), true);
            }
            return InteractionResult.SUCCESS;
        }
        if (player.m_6144_() && held.m_41619_() && player.m_20148_().equals(getOwnerUUID())) {
            // Opens only for the owner sneaking with an empty hand; this knight's entity id is
            // written into the extra data sent with the screen.
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                @Override public Component m_5446_() { return Component.m_237113_(getKnightName()); }
                @Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                    return new CompanionMenu(id, inv, CompanionEntity.this);
                }
            }, buf -> buf.writeInt(this.m_19879_()));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }

    private void recallToMedallion(Player player, ItemStack emptyMedallion) {
        // The filled medallion is built from this knight before it is removed. One empty medallion
        // is used; if that empties the stack the filled one goes into the main hand, otherwise
        // into the inventory or, without room, dropped by the player.
        if (!this.m_9236_().f_46443_) {
            ItemStack filled = MedallionFilledItem.storeKnight(this);
            emptyMedallion.m_41774_(1);
            if (emptyMedallion.m_41619_()) {
                player.m_21008_(InteractionHand.MAIN_HAND, filled);
            } else {
                if (!player.m_150109_().m_36054_(filled)) {
                    player.m_36176_(filled, false);
                }
            }
            player.m_5661_(Component.m_237113_("\u00A76[" + getKnightName() + "] \u00A7aReturned to medallion."), true);
            this.m_146870_();
        }
    }

    /**
     * Empty body, so the parent's version of this method does nothing for this entity.
     */
    @Override protected void m_5907_() {}

    /**
     * Written after the parent's data. The owner is saved only when set; skills become a list of
     * {id} compounds and the inventory a compound keyed "Slot0" to "Slot21" holding only non-empty
     * slots. Cooldowns, timers, previousMode and the animation flags are not saved.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.ownerUUID != null) tag.m_128362_("OwnerUUID", this.ownerUUID);
        tag.m_128405_("Mode", getMode());
        tag.m_128359_("KnightName", getKnightName());
        tag.m_128405_("GatherMask", getGatherMask());
        tag.m_128405_("KnightLevel", getKnightLevel());
        tag.m_128405_("SkillPoints", getSkillPoints());
        tag.m_128405_("KnightXP", getKnightXP());

        ListTag skillList = new ListTag();
        for (int s : unlockedSkills) {
            CompoundTag st = new CompoundTag();
            st.m_128405_("id", s);
            skillList.add(st);
        }
        tag.m_128365_("Skills", skillList);

        CompoundTag invTag = new CompoundTag();
        for (int i = 0; i < INV_SIZE; i++) {
            ItemStack s = this.inventory.m_8020_(i);
            if (!s.m_41619_()) invTag.m_128365_("Slot" + i, s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Inventory", invTag);
        tag.m_128379_("VacuumOn", isVacuumEnabled());
        tag.m_128379_("AutoTorch", isAutoTorch());
        tag.m_128405_("BondLevel", getBondLevel());
    }

    /**
     * Each key is applied only when present with the type it was written with, so a partial tag
     * leaves the other values as they are. Skills are added to the existing set without clearing
     * it, and inventory slots missing from the tag keep their current contents.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("OwnerUUID")) {
            this.ownerUUID = tag.m_128342_("OwnerUUID");
            // The synced string is refreshed along with the field so the client learns the owner
            // as well.
            this.f_19804_.m_135381_(OWNER_UUID_STR, this.ownerUUID.toString());
        }
        if (tag.m_128425_("Mode", 3)) {
            int savedMode = tag.m_128451_("Mode");
            // Negative saved modes pass this check and are then rejected by setMode, leaving the
            // current mode.
            if (savedMode >= MODE_COUNT) savedMode = MODE_IDLE; // Unknown modes fall back to Idle
            setMode(savedMode);
        }
        if (tag.m_128425_("KnightName", 8)) setKnightName(tag.m_128461_("KnightName"));
        if (tag.m_128425_("GatherMask", 3)) setGatherMask(tag.m_128451_("GatherMask"));
        if (tag.m_128425_("KnightLevel", 3)) setKnightLevel(tag.m_128451_("KnightLevel"));
        if (tag.m_128425_("SkillPoints", 3)) setSkillPoints(tag.m_128451_("SkillPoints"));
        if (tag.m_128425_("KnightXP", 3)) setKnightXP(tag.m_128451_("KnightXP"));

        if (tag.m_128441_("Skills")) {
            ListTag sl = tag.m_128437_("Skills", 10);
            for (int i = 0; i < sl.size(); i++) unlockedSkills.add(sl.m_128728_(i).m_128451_("id"));
            updateSkillsSync();
        }
        if (tag.m_128441_("VacuumOn")) setVacuumEnabled(tag.m_128471_("VacuumOn"));
        if (tag.m_128441_("AutoTorch")) setAutoTorch(tag.m_128471_("AutoTorch"));
        if (tag.m_128441_("BondLevel")) setBondLevel(tag.m_128451_("BondLevel"));
        if (tag.m_128441_("Inventory")) {
            CompoundTag inv = tag.m_128469_("Inventory");
            for (int i = 0; i < INV_SIZE; i++) {
                if (inv.m_128441_("Slot" + i)) this.inventory.m_6836_(i, ItemStack.m_41712_(inv.m_128469_("Slot" + i)));
            }
        }
    }

    // --- GeckoLib Animation System ---
    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("idle");
    /**
     * Built once and reused by movementPredicate on every evaluation.
     */
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ANIM_STAND = RawAnimation.begin().thenLoop("stand");
    private static final RawAnimation ANIM_MINE = RawAnimation.begin().thenLoop("mine");

    /**
     * The movement controller switches loops with a 5-tick transition through movementPredicate;
     * the action controller's predicate always stops, so it plays only what triggerAnim fires, and
     * the names passed to triggerAnim must match those registered here.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Movement controller (always running)
        data.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
        // Action controller (triggered animations)
        data.add(new AnimationController<>(this, "action", 0, state -> PlayState.STOP)
            .triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"))
            .triggerableAnim("death", RawAnimation.begin().thenPlayAndHold("death"))
            .triggerableAnim("nod", RawAnimation.begin().thenPlay("nod"))
            .triggerableAnim("dance", RawAnimation.begin().thenPlay("dance"))
            .triggerableAnim("guard_alert", RawAnimation.begin().thenPlay("guard_alert"))
            .triggerableAnim("hurt", RawAnimation.begin().thenPlay("hurt"))
            .triggerableAnim("offer", RawAnimation.begin().thenPlay("offer"))
        );
    }

    /**
     * Checked in order, so Stand shows its pose even while moving, and the mining loop shows only
     * when standing still. Walking needs the moving flag and a squared velocity above 0.001, about
     * 0.032 blocks per tick. Mode and the mining flag come from synced data, so the client sees
     * the server's state.
     */
    private PlayState movementPredicate(AnimationState<CompanionEntity> event) {
        // Death overrides everything
        if (this.m_21224_()) {
            return PlayState.STOP;
        }
        // Stand mode
        if (getMode() == MODE_STAND) {
            return event.setAndContinue(ANIM_STAND);
        }
        // Mining animation (idle at ore)
        if (this.f_19804_.m_135370_(IS_MINING) && !event.isMoving()) {
            return event.setAndContinue(ANIM_MINE);
        }
        // Walking
        if (event.isMoving() && this.m_20184_().m_82556_() > 0.001) {
            return event.setAndContinue(ANIM_WALK);
        }
        // Default idle
        return event.setAndContinue(ANIM_IDLE);
    }

    /**
     * Ignores the block position and state passed in and plays one fixed sound at 0.3 volume.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_11677_, 0.3f, 1.0f);
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
    @Override public boolean m_21531_() { return false; }

    /**
     * A null UUID clears the field but leaves the synced string at its previous value.
     */
    public void setOwnerUUID(UUID uuid) { this.ownerUUID = uuid; if (uuid != null) this.f_19804_.m_135381_(OWNER_UUID_STR, uuid.toString()); }
    public UUID getOwnerUUID() { return this.ownerUUID; }
    /**
     * Returns null on the client, without an owner, or when no player with that UUID is in this
     * level; the owner-based helpers then skip their work.
     */
    public Player getOwner() {
        if (this.ownerUUID == null) return null;
        if (this.m_9236_() instanceof ServerLevel sl) return sl.m_46003_(this.ownerUUID);
        return null;
    }
    /**
     * Out-of-range values are ignored, leaving the mode unchanged.
     */
    public void setMode(int m) { if (m < 0 || m >= MODE_COUNT) return; this.f_19804_.m_135381_(MODE, m); }
    public int getMode() { return this.f_19804_.m_135370_(MODE); }
    /**
     * Also sets the entity's custom name to the same text.
     */
    public void setKnightName(String n) { this.f_19804_.m_135381_(KNIGHT_NAME, n); this.m_6593_(Component.m_237113_(n)); }
    public String getKnightName() { return this.f_19804_.m_135370_(KNIGHT_NAME); }
    public void setGatherMask(int m) { this.f_19804_.m_135381_(GATHER_MASK, m); }
    public int getGatherMask() { return this.f_19804_.m_135370_(GATHER_MASK); }
    public void setKnightLevel(int l) { this.f_19804_.m_135381_(KNIGHT_LEVEL, l); }
    public int getKnightLevel() { return this.f_19804_.m_135370_(KNIGHT_LEVEL); }
    public void setSkillPoints(int p) { this.f_19804_.m_135381_(SKILL_POINTS, p); }
    public int getSkillPoints() { return this.f_19804_.m_135370_(SKILL_POINTS); }
    public void setKnightXP(int xp) { this.f_19804_.m_135381_(KNIGHT_XP, xp); }
    public int getKnightXP() { return this.f_19804_.m_135370_(KNIGHT_XP); }
    public int getGatherCooldown() { return this.gatherCooldown; }
    public void setGatherCooldown(int c) { this.gatherCooldown = c; }
    public SimpleContainer getInventory() { return this.inventory; }

    public Set<Integer> getUnlockedSkills() {
        // The client parses SKILLS_SYNC into a fresh set on each call; the server returns a
        // read-only view of the live set, which reflects later unlocks.
        if (this.m_9236_().f_46443_) {
            // Client: reconstruct from synced data
            Set<Integer> synced = new HashSet<>();
            String s = this.f_19804_.m_135370_(SKILLS_SYNC);
            if (s != null && !s.isEmpty()) {
                for (String part : s.split(",")) {
                    if (!part.isEmpty()) synced.add(Integer.parseInt(part));
                }
            }
            return synced;
        }
        return Collections.unmodifiableSet(unlockedSkills);
    }

    public void setVacuumEnabled(boolean v) { this.f_19804_.m_135381_(VACUUM_ON, v); }
    public boolean isVacuumEnabled() { return this.f_19804_.m_135370_(VACUUM_ON); }
    public void setAutoTorch(boolean v) { this.f_19804_.m_135381_(AUTO_TORCH, v); }
    public boolean isAutoTorch() { return this.f_19804_.m_135370_(AUTO_TORCH); }

    // Animation sync helpers
    public void setGatheringWood(boolean v) { this.f_19804_.m_135381_(GATHERING_WOOD, v); }
    /**
     * GATHERING_WOOD picks the axe over the pickaxe in tickEquipmentSync; IS_MINING picks the
     * mining loop in movementPredicate.
     */
    public boolean isGatheringWood() { return this.f_19804_.m_135370_(GATHERING_WOOD); }
    public void setMining(boolean v) { this.f_19804_.m_135381_(IS_MINING, v); }
    public boolean isMining() { return this.f_19804_.m_135370_(IS_MINING); }

    // === BOND LEVEL ===
    public void setBondLevel(int v) { this.f_19804_.m_135381_(BOND_LEVEL, v); }
    /**
     * The bond setter above has no range check; tickBondLevel raises the level only while it is
     * below 15, and a loaded value is taken as is.
     */
    public int getBondLevel() { return this.f_19804_.m_135370_(BOND_LEVEL); }
}
