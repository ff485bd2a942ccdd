package com.elravio.companionmod.entity.ai;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Goal that walks the companion to the nearest dropped item and stores it in inventory slots
 * 10..21; only claims the movement control.
 */
public class LooterGoal extends Goal {

    private final CompanionEntity companion;
    private final double radius;
    private ItemEntity targetItem = null;
    private int cooldown = 0;
    private int vacuumCooldown = 0;

    public LooterGoal(CompanionEntity companion, double radius) {
        this.companion = companion;
        this.radius = radius;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Vacuum mode runs every 10 ticks regardless of mode
        if (companion.isVacuumEnabled()) {
            // Post-decrement: the check passes on the call after the counter reaches zero, so a
            // scan happens once every 11 calls.
            if (vacuumCooldown-- > 0) return false;
            vacuumCooldown = 10;
            // pickupNearby always returns false, so in vacuum mode this goal never starts; items
            // are collected here as a side effect of the start check.
            return pickupNearby(5);
        }
        // Normal loot only in mode 2
        if (companion.getMode() != CompanionEntity.MODE_GATHER) return false;
        // Runs on every start check in mode 2, before the cooldown, so items within 3.5 blocks are
        // taken even while cooling down or mining.
        pickupNearby(3.5); // always passively collect nearby items
        // Tick down pickup cooldown
        if (cooldown-- > 0) return false;
        if (companion.isMining()) return false;
        // Searches the full configured radius, wider than the passive pickup range, for a target
        // worth walking to.
        targetItem = findItem(radius);
        return targetItem != null && !targetItem.m_213877_();
    }

    @Override
    public boolean m_8045_() {
        // Stops the goal as soon as vacuum mode is switched on mid-walk.
        if (companion.isVacuumEnabled()) return false; // Vacuum is passive, no Goal activation needed
        if (companion.getMode() != CompanionEntity.MODE_GATHER) return false;
        if (companion.isMining()) return false;
        return targetItem != null && !targetItem.m_213877_();
    }

    @Override
    public void m_8041_() {
        targetItem = null;
        companion.m_21573_().m_26573_();
        // The stop path sets a longer delay than a successful pickup, which sets 8.
        cooldown = 15; // wait before looking again
    }

    @Override
    public void m_8037_() {
        // Always passively pick up nearby items
        pickupNearby(3.5);
        // The target may be removed by another pickup, including the passive pickup just above.
        if (targetItem == null || targetItem.m_213877_()) {
            m_8041_();
            return;
        }
        companion.m_21573_().m_26519_(
            targetItem.m_20185_(), targetItem.m_20186_(), targetItem.m_20189_(), 1.4);
        // Squared distance, so 2.25 means within 1.5 blocks.
        if (companion.m_20280_(targetItem) < 2.25) {
            // A copy is stored, because storeItem shrinks the stack it is handed while merging.
            storeItem(targetItem.m_32055_().m_41777_());
            targetItem.m_146870_();
            targetItem = null;
            cooldown = 8;
        }
    }

    /** Passively collect any item entities within range into the companion's inventory. */
    private boolean pickupNearby(double range) {
        // The companion's bounding box, grown by range on every side.
        AABB box = companion.m_20191_().m_82400_(range);
        List<ItemEntity> items = companion.m_9236_().m_45976_(ItemEntity.class, box);
        // Items still in their pickup delay, such as a leftover just dropped by storeItem, are left.
        for (ItemEntity ie : items) {
            if (!ie.m_213877_() && !ie.m_32063_()) {
                storeItem(ie.m_32055_().m_41777_());
                ie.m_146870_();
            }
        }
        return false;
    }

    /** Store item into companion inventory; if full, drop on ground. */
    private void storeItem(ItemStack stack) {
        // Walk slots 10..21: merge into same-tag matching stacks, or place the rest in the first empty slot
        for (int i = CompanionEntity.SLOT_BACKPACK_START; i <= CompanionEntity.SLOT_BACKPACK_END; i++) {
            // Stops once merging has used up the whole stack.
            if (stack.m_41619_()) return;
            ItemStack slot = companion.getInventory().m_8020_(i);
            if (slot.m_41619_()) {
                // An empty slot takes the whole remainder; a later matching slot is never reached.
                companion.getInventory().m_6836_(i, stack.m_41777_());
                return;
            } else if (ItemStack.m_150942_(slot, stack) && slot.m_41613_() < slot.m_41741_()) {
                // Example: 64 max, 50 held, 20 incoming gives space 14, take 14, leaving 6 to
                // place.
                int space = slot.m_41741_() - slot.m_41613_();
                int take  = Math.min(space, stack.m_41613_());
                slot.m_41769_(take);
                stack.m_41774_(take);
            }
        }
        // Inventory full — drop on ground
        if (!stack.m_41619_()) {
            // Leftover that fits nowhere in slots 10..21 is dropped at the companion.
            companion.m_19983_(stack);
        }
    }

    /**
     * Returns the closest item entity by squared distance that is out of its pickup delay, or null
     * when none is in range; removed entities are not filtered here.
     */
    private ItemEntity findItem(double range) {
        AABB box = companion.m_20191_().m_82400_(range);
        List<ItemEntity> items = companion.m_9236_().m_45976_(ItemEntity.class, box);
        ItemEntity best = null;
        double bd = Double.MAX_VALUE;
        for (ItemEntity e : items) {
            if (e.m_32063_()) continue;
            double d = companion.m_20280_(e);
            if (d < bd) { bd = d; best = e; }
        }
        return best;
    }
}
