// Stand-in for Minecraft's net.minecraft.world.inventory.Slot (plain host for the mod; not Mojang's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu: a view of container slot `slot`; `index` is its position in the menu (set by addSlot). */
public class Slot {
    private final int slot;
    public final Container f_40218_;   // container
    public int index;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { f_40218_ = container; this.slot = slot; this.x = x; this.y = y; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { f_40218_.setChanged(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_6659_() { return true; }
    public int getMaxStackSize(ItemStack stack) { return Math.min(64, stack.m_41741_()); }
    public int getSlotIndex() { return slot; }
}
