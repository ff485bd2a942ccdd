// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    /** Every chat and action-bar line this player got, in order (action-bar lines prefixed "[actionbar] "). */
    public final List<String> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    public abstract boolean m_7500_();
    public boolean isSpectator() { return false; }
    public String getScoreboardName() { return name; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    // --- messages ---
    public void m_5661_(Component message, boolean actionBar) { messages.add(actionBar ? "[actionbar] " + message.getString() : message.getString()); }
    @Override public void m_213846_(Component message) { messages.add(message.getString()); }

    // --- equipment through the inventory (36..39 armour FEET..HEAD, 40 off hand) ---
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        if (slot == EquipmentSlot.OFFHAND) return inventory.m_8020_(Inventory.SLOT_OFFHAND);
        return inventory.m_8020_(Inventory.ARMOR_START + slot.getIndex());
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.m_6836_(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.m_6836_(Inventory.SLOT_OFFHAND, stack);
        else inventory.m_6836_(Inventory.ARMOR_START + slot.getIndex(), stack);
    }

    /** Throws the stack from the player as an ItemEntity added to the level. */
    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    // --- host actions: what the game does on right-click / attack ---
    /** Right-click with the held item: its m_7203_ runs and the returned stack goes into the hand. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        ItemStack held = m_21120_(hand);
        InteractionResultHolder<ItemStack> result = held.m_41720_().m_7203_(m_9236_(), this, hand);
        ItemStack out = result.getObject();
        m_21008_(hand, out == null || out.m_41619_() ? ItemStack.f_41583_ : out);
        return result;
    }
    /** Right-click on an entity. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }
    /** Right-click on a block: its m_6227_ runs (skipped while sneaking with something in hand). */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        boolean holding = !getMainHandItem().m_41619_() || !m_21206_().m_41619_();
        if (m_6144_() && holding) return InteractionResult.PASS;
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, hand, null);
    }
    /** Melee attack with ATTACK_DAMAGE; records the target as lastHurtMob. */
    public boolean attack(Entity target) {
        boolean hurt = target.m_6469_(m_269291_().playerAttack(this), (float) m_21133_(Attributes.f_22281_));
        setLastHurtMob(target);
        return hurt;
    }

    // --- damage and death ---
    @Override public boolean m_6469_(DamageSource source, float amount) { return !m_7500_() && super.m_6469_(source, amount); }
    @Override protected void m_5907_() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) { m_36176_(s, true); inventory.m_6836_(i, ItemStack.f_41583_); }
        }
    }
    /** Players stay in the level after death (no respawn here). */
    @Override protected void tickDeath() { deathTime++; }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128365_("Inventory", inventory.save()); tag.m_128405_("SelectedItemSlot", inventory.selected); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128425_("Inventory", 10)) inventory.load(tag.m_128469_("Inventory")); inventory.selected = tag.m_128451_("SelectedItemSlot"); }
}
