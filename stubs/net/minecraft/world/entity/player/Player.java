// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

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
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1); }

    public abstract boolean m_7500_();
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(actionBar ? "[actionbar] " + message.getString() : message.getString()); }
    @Override public void m_213846_(Component message) { messages.add(message.getString()); }

    // equipment lives in the inventory: selected hotbar slot, 36..39 armour feet..head, 40 off hand
    private int slot(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? inventory.selected : s == EquipmentSlot.OFFHAND ? 40 : 34 + s.ordinal(); }
    @Override public ItemStack m_6844_(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.m_8020_(slot(s)); }
    @Override public void m_8061_(EquipmentSlot s, ItemStack stack) { inventory.m_6836_(slot(s), stack); }

    /** Throws the stack from the player as an ItemEntity added to the level. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Spawned with no throw motion or pickup delay, while Minecraft sets both.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    /** Host: right-click with the held item; its m_7203_ runs and the returned stack goes into the hand. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
        ItemStack out = result.getObject();
        m_21008_(hand, out == null || out.m_41619_() ? ItemStack.f_41583_ : out);
        return result;
    }
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }
    /** Host: right-click on a block; its m_6227_ runs (skipped while sneaking with something in hand). */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        if (m_6144_() && !(m_21120_(InteractionHand.MAIN_HAND).m_41619_() && m_21206_().m_41619_())) return InteractionResult.PASS;
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, hand, null);
    }
    /** Host: melee attack with ATTACK_DAMAGE. */
    public boolean attack(Entity target) {
        setLastHurtMob(target);
        return target.m_6469_(m_269291_().playerAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    /**
     * Creative ignores all damage here, while Minecraft still lets void and /kill damage through.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return !m_7500_() && super.m_6469_(source, amount); }
    /**
     * Drops everything with no keepInventory check, which Minecraft makes first.
     */
    @Override protected void m_5907_() {
        for (int i = 0; i < inventory.m_6643_(); i++) { m_36176_(inventory.m_8020_(i), true); inventory.m_6836_(i, ItemStack.f_41583_); }
    }
    @Override protected void tickDeath() { deathTime++; }   // players stay in the level (no respawn here)

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128365_("Inventory", inventory.save()); tag.m_128405_("SelectedItemSlot", inventory.selected); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); inventory.load(tag.m_128469_("Inventory")); inventory.selected = tag.m_128451_("SelectedItemSlot"); }
}
