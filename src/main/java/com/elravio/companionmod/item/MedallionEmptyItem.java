package com.elravio.companionmod.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Empty Medallion — used to recall a knight back to the player.
 */
public class MedallionEmptyItem extends Item {
    /**
     * Always one per stack.
     */
    public MedallionEmptyItem(Properties props) { super(props.m_41487_(1)); }

    /**
     * Passing lets the item's own use in the air do nothing and end without a swing.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Using the medallion on its own does nothing; recall happens when it is used on the knight.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("\u00a77An empty soul vessel"));
        tooltip.add(Component.m_237113_("\u00a78Shift+RMB on knight \u2014 recall him"));
        tooltip.add(Component.m_237113_("\u00a78Craft: 6 Gold Ingots + Diamond + Iron Ingot"));
    }
}
