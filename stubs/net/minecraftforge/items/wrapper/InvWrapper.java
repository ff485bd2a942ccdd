// Stand-in for Forge's net.minecraftforge.items.wrapper.InvWrapper (plain host for the mod; not Forge's code).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.items.IItemHandlerModifiable;

/** IItemHandler view of a vanilla Container (live stacks; slot limit 64). */
public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;
    public InvWrapper(Container inv) { this.inv = inv; }
    public Container getInv() { return inv; }

    @Override public int getSlots() { return inv.m_6643_(); }
    @Override public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }
    @Override public int getSlotLimit(int slot) { return 64; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack there = inv.m_8020_(slot);
        int limit = Math.min(stack.m_41741_(), getSlotLimit(slot));
        if (!there.m_41619_()) {
            if (there.m_41613_() >= Math.min(there.m_41741_(), getSlotLimit(slot)) || !Inventory.sameItemSameTags(there, stack)) return stack;
            limit -= there.m_41613_();
        }
        int moved = Math.min(limit, stack.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) {
            ItemStack put = stack.m_41777_();
            put.m_41764_(moved + (there.m_41619_() ? 0 : there.m_41613_()));
            inv.m_6836_(slot, put);
            inv.setChanged();
        }
        if (moved == stack.m_41613_()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest;
    }

    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.f_41583_;
        ItemStack there = inv.m_8020_(slot);
        if (there.m_41619_()) return ItemStack.f_41583_;
        if (simulate) { ItemStack c = there.m_41777_(); c.m_41764_(Math.min(amount, there.m_41613_())); return c; }
        ItemStack out = inv.m_7407_(slot, Math.min(amount, there.m_41613_()));
        inv.setChanged();
        return out;
    }

    @Override public boolean equals(Object o) { return o instanceof InvWrapper w && w.inv == inv; }
    @Override public int hashCode() { return System.identityHashCode(inv); }
}
