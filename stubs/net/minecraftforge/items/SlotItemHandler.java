// Stand-in for Forge's net.minecraftforge.items.SlotItemHandler (plain host for the mod; not Forge's code).
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot over an IItemHandler slot; its vanilla container is an empty dummy. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.itemHandler = itemHandler; }
    /**
     * Any non-empty stack; Forge also asks isItemValid.
     */
    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_(); }
    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(getSlotIndex()); }
    @Override public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack); }
    @Override public void m_6654_() {}
    public IItemHandler getItemHandler() { return itemHandler; }
}
