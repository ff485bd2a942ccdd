// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (plain host for the mod; not Mojang's code).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    private final List<Runnable> listeners = new ArrayList<>();
    public SimpleContainer(int size) { items = new ArrayList<>(size); for (int i = 0; i < size; i++) items.add(ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... stacks) { items = new ArrayList<>(List.of(stacks)); }
    public void addListener(Runnable r) { listeners.add(r); }
    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack out = s.split(count);
        if (s.m_41619_()) items.set(slot, ItemStack.f_41583_);
        setChanged();
        return out;
    }
    public ItemStack removeItemNoUpdate(int slot) { ItemStack s = m_8020_(slot); items.set(slot, ItemStack.f_41583_); return s; }
    public void m_6836_(int slot, ItemStack stack) {
        ItemStack s = stack == null ? ItemStack.f_41583_ : stack;
        items.set(slot, s);
        if (!s.m_41619_() && s.m_41613_() > getMaxStackSize()) s.m_41764_(getMaxStackSize());
        setChanged();
    }
    /** Adds the stack to matching then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            ItemStack s = items.get(i);
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, rest)) {
                int move = Math.min(rest.m_41613_(), Math.min(getMaxStackSize(), s.m_41741_()) - s.m_41613_());
                if (move > 0) { s.m_41769_(move); rest.m_41774_(move); }
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) if (items.get(i).m_41619_()) { items.set(i, rest.m_41777_()); rest.m_41764_(0); }
        setChanged();
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
    public void setChanged() { for (Runnable r : listeners) r.run(); }
    public boolean isEmpty() { for (ItemStack s : items) if (!s.m_41619_()) return false; return true; }
    public void clearContent() { for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_); setChanged(); }
    @Override public String toString() { return items.toString(); }
}
