// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (plain host for the mod; not Mojang's code).
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.f_41583_); }
    public int m_6643_() { return items.length; }
    /**
     * A slot out of range throws here, where Minecraft returns the empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /** Splits off up to count items. */
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = items[slot], out = s.m_41777_();
        int n = Math.min(count, s.m_41613_());
        if (n <= 0) return ItemStack.f_41583_;
        out.m_41764_(n);
        s.m_41774_(n);
        if (s.m_41619_()) items[slot] = ItemStack.f_41583_;
        return out;
    }
    /**
     * No cap to the stack limit, unlike Minecraft.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    public void setChanged() {}
    public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::m_41619_); }
}
