// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (plain host for the mod; not Mojang's code).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();   // slots
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    /** Adds the slot and gives it its menu index. */
    public Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; }

    /**
     * Moves as much of the stack as fits into slots [start, end): first onto slots holding the same item and tag
     * (if they accept it, up to their max size), then into the first empty slot that accepts it; backwards when
     * reverse. Shrinks the stack; true if anything moved.
     */
    public boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int n = end - start;
        for (int k = 0; k < n && stack.m_41741_() > 1 && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            ItemStack there = slot.m_7993_();
            if (there.m_41619_() || !Inventory.sameItemSameTags(stack, there) || !slot.m_5857_(stack)) continue;
            int max = slot.getMaxStackSize(stack), total = there.m_41613_() + stack.m_41613_();
            if (total <= max) { stack.m_41764_(0); there.m_41764_(total); }
            else if (there.m_41613_() < max) { stack.m_41774_(max - there.m_41613_()); there.m_41764_(max); }
            else continue;
            slot.m_6654_();
            moved = true;
        }
        for (int k = 0; k < n && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) continue;
            ItemStack put = stack.m_41777_();
            put.m_41764_(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack)));
            stack.m_41774_(put.m_41613_());
            slot.m_5852_(put);
            return true;
        }
        return moved;
    }
}
