// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 41 slots: 0..35 main (0..8 hotbar), 36..39 armour (feet, legs, chest, head), 40 off hand. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36, ARMOR_START = 36, SLOT_OFFHAND = 40, SIZE = 41;
    public final Player f_35978_;   // player
    public int selected;
    private final ItemStack[] items = new ItemStack[SIZE];

    public Inventory(Player player) { this.f_35978_ = player; Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack getSelected() { return isHotbarSlot(selected) ? items[selected] : ItemStack.f_41583_; }
    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }

    @Override public int m_6643_() { return SIZE; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < SIZE ? items[slot] : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < SIZE) items[slot] = stack == null ? ItemStack.f_41583_ : stack; }
    @Override public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        int take = Math.min(count, s.m_41613_());
        ItemStack out = s.m_41777_();
        out.m_41764_(take);
        s.m_41774_(take);
        if (s.m_41619_()) items[slot] = ItemStack.f_41583_;
        return out;
    }
    public ItemStack removeItemNoUpdate(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return s; }
    @Override public void setChanged() {}
    @Override public boolean isEmpty() { for (ItemStack s : items) if (!s.m_41619_()) return false; return true; }
    public void clearContent() { Arrays.fill(items, ItemStack.f_41583_); }
    public boolean stillValid(Player player) { return player == f_35978_ && !player.m_213877_(); }

    /**
     * Puts the stack in: first onto stacks of the same item and tag below their max size (selected slot,
     * off hand, then main 0..35), then into empty main slots 0..35. Shrinks the given stack; false when
     * something is left (creative: the rest is dropped silently and true is returned).
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int[] order = new int[37];
        order[0] = selected; order[1] = SLOT_OFFHAND;
        int k = 2;
        for (int i = 0; i < INVENTORY_SIZE; i++) if (i != selected) order[k++] = i;
        for (int i = 0; i < k && !stack.m_41619_(); i++) {
            ItemStack s = items[order[i]];
            if (s.m_41619_() || !sameItemSameTags(s, stack)) continue;
            int room = Math.min(s.m_41741_(), 64) - s.m_41613_();
            if (room <= 0) continue;
            int move = Math.min(room, stack.m_41613_());
            s.m_41769_(move);
            stack.m_41774_(move);
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.m_41619_(); i++) {
            if (!items[i].m_41619_()) continue;
            int move = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), 64));
            ItemStack put = stack.m_41777_();
            put.m_41764_(move);
            items[i] = put;
            stack.m_41774_(move);
        }
        if (stack.m_41619_()) return true;
        if (f_35978_ != null && f_35978_.m_7500_()) { stack.m_41764_(0); return true; }
        return false;
    }

    /** Same item and same tag (count ignored). */
    public static boolean sameItemSameTags(ItemStack a, ItemStack b) {
        if (a.m_41720_() != b.m_41720_()) return false;
        ItemStack c = a.m_41777_();
        c.m_41764_(b.m_41613_());
        return ItemStack.m_41728_(c, b);
    }

    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < INVENTORY_SIZE; i++) if (!items[i].m_41619_() && sameItemSameTags(items[i], stack)) return i;
        return -1;
    }
    public int getFreeSlot() { for (int i = 0; i < INVENTORY_SIZE; i++) if (items[i].m_41619_()) return i; return -1; }

    /** Host: {"Slot<i>": stack} for every non-empty slot. */
    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        for (int i = 0; i < SIZE; i++) if (!items[i].m_41619_()) t.m_128365_("Slot" + i, items[i].m_41739_(new CompoundTag()));
        return t;
    }
    public void load(CompoundTag t) {
        clearContent();
        for (int i = 0; i < SIZE; i++) if (t.m_128441_("Slot" + i)) items[i] = ItemStack.m_41712_(t.m_128469_("Slot" + i));
    }
}
