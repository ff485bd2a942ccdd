/*
 * Bloody medallion that keeps a snapshot of a fallen knight. fromKnight copies the knight's name
 * and each non-empty inventory slot into the stack's tag. The display name and the tooltip read
 * that name back and fall back to defaults when the tag or the key is absent.
 */
package com.elravio.companionmod.item;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.CompanionItems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MedallionBloodyItem extends Item {

    public MedallionBloodyItem(Properties props) {
        super(props.m_41487_(1));
    }

    /** Create a bloody medallion storing the knight's name & inventory. */
    public static ItemStack fromKnight(CompanionEntity knight) {
        ItemStack stack = new ItemStack(CompanionItems.MEDALLION_BLOODY.get());
        var tag = stack.m_41784_();

        tag.m_128359_("KnightName", knight.getKnightName());

        // Store full inventory
        CompoundTag inv = new CompoundTag();
        // Slots 0 to INV_SIZE-1 are walked and empty ones are skipped, so a missing SlotN key
        // stands for an empty slot. For example, a knight holding items only in slots 2 and 10
        // yields just the keys Slot2 and Slot10.
        for (int i = 0; i < CompanionEntity.INV_SIZE; i++) {
            var s = knight.getInventory().m_8020_(i);
            if (!s.m_41619_()) inv.m_128365_("Slot" + i, s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("KnightInventory", inv);
        return stack;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        var tag = stack.m_41783_();
        // A medallion without a stored name, such as a plain stack, keeps the default item name.
        if (tag != null && tag.m_128441_("KnightName")) {
            return Component.m_237113_("\u00a74\u2620 " + tag.m_128461_("KnightName") + " \u00a77(fallen)");
        }
        return super.m_7626_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        var tag = stack.m_41783_();
        String name = tag != null && tag.m_128441_("KnightName")
                ? tag.m_128461_("KnightName") : "Your knight";
        tooltip.add(Component.m_237113_("\u00a7c" + name + " has fallen..."));
        tooltip.add(Component.m_237113_("\u00a77Use the Resurrection Altar to revive"));
    }
}
