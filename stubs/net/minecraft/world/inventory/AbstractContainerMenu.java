// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (plain host for the mod; not Mojang's code).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();   // slots
    @Nullable private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }
    public Slot getSlot(int index) { return f_38839_.get(index); }

    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    public void removed(Player player) {}

    /** Adds the slot and gives it its menu index. */
    public Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; }

    /**
     * Moves as much of the stack as fits into slots [start, end): first onto slots holding the same item
     * and tag (if they accept it, up to their max size), then into the first empty slot that accepts it;
     * walks backwards when reverse. Shrinks the stack; true if anything moved.
     */
    public boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (there.m_41619_() || !Inventory.sameItemSameTags(stack, there) || !slot.m_5857_(stack)) continue;
                int max = Math.min(slot.getMaxStackSize(), stack.m_41741_());
                int total = there.m_41613_() + stack.m_41613_();
                if (total <= max) { stack.m_41764_(0); there.m_41764_(total); slot.m_6654_(); moved = true; }
                else if (there.m_41613_() < max) { stack.m_41774_(max - there.m_41613_()); there.m_41764_(max); slot.m_6654_(); moved = true; }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) continue;
                int n = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack));
                ItemStack put = stack.m_41777_();
                put.m_41764_(n);
                stack.m_41774_(n);
                slot.setByPlayer(put);
                slot.m_6654_();
                moved = true;
                break;
            }
        }
        return moved;
    }
}
