// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 41 slots: 0..35 main (0..8 hotbar), 36..39 armour (feet, legs, chest, head), 40 off hand. */
public class Inventory implements Container {
    private static final ItemStack E = ItemStack.f_41583_;
    public final Player f_35978_;   // player
    public int selected;
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) { f_35978_ = player; Arrays.fill(items, E); }
    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items[selected] : E; }

    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < 41 ? items[slot] : E; }
    /**
     * A null stack becomes empty here, while Minecraft's NonNullList throws on null.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < 41) items[slot] = stack == null ? E : stack; }
    @Override public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return E;
        ItemStack out = s.m_41777_();
        out.m_41764_(Math.min(count, s.m_41613_()));
        s.m_41774_(out.m_41613_());
        if (s.m_41619_()) items[slot] = E;
        return out;
    }
    /**
     * Counts nothing, while Minecraft's Inventory bumps a change counter here.
     */
    @Override public void setChanged() {}
    @Override public boolean isEmpty() { for (ItemStack s : items) if (!s.m_41619_()) return false; return true; }

    /**
     * Puts the stack in: first onto stacks of the same item and tag (selected slot, off hand, then main 0..35),
     * then into empty main slots. Shrinks the given stack; false when something is left (creative: the rest vanishes, true).
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int k = -2; k < 36 && !stack.m_41619_(); k++) {
            int i = k == -2 ? selected : k == -1 ? 40 : k;
            if (k >= 0 && k == selected) continue;
            ItemStack s = m_8020_(i);
            if (s.m_41619_() || !sameItemSameTags(s, stack)) continue;
            int move = Math.min(Math.min(s.m_41741_(), 64) - s.m_41613_(), stack.m_41613_());
            if (move > 0) { s.m_41769_(move); stack.m_41774_(move); }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (!items[i].m_41619_()) continue;
            items[i] = stack.m_41777_();
            items[i].m_41764_(Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), 64)));
            stack.m_41774_(items[i].m_41613_());
        }
        if (stack.m_41619_()) return true;
        if (f_35978_.m_7500_()) { stack.m_41764_(0); return true; }
        return false;
    }

    /** Same item and same tag (count ignored). */
    public static boolean sameItemSameTags(ItemStack a, ItemStack b) {
        if (a.m_41720_() != b.m_41720_()) return false;
        ItemStack c = a.m_41777_();
        c.m_41764_(b.m_41613_());
        return ItemStack.m_41728_(c, b);
    }

    /** Host: {"Slot<i>": stack} for every non-empty slot. */
    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        for (int i = 0; i < 41; i++) if (!items[i].m_41619_()) t.m_128365_("Slot" + i, items[i].m_41739_(new CompoundTag()));
        return t;
    }
    public void load(CompoundTag t) { for (int i = 0; i < 41; i++) items[i] = t.m_128441_("Slot" + i) ? ItemStack.m_41712_(t.m_128469_("Slot" + i)) : E; }
}
