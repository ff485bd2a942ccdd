/*
 * Turns the single-use guide item into a vanilla written book on right-click. On the server it
 * writes a title, an author and four JSON text pages into the book's tag, puts the book into the
 * hand that used the guide, and shows a notice. The client builds nothing and only returns a
 * result.
 */
package com.elravio.companionmod.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class GuideBookItem extends Item {

    public GuideBookItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Only the server builds the book; on the client, control falls straight through to the
        // return.
        if (!level.f_46443_) {
            ItemStack writtenBook = new ItemStack(Items.f_42615_); // WRITTEN_BOOK
            CompoundTag tag = writtenBook.m_41784_();
            
            // Title and author are plain strings, while each page is a JSON text component stored
            // as a string tag.
            tag.m_128359_("title", "Knight's Manual");
            tag.m_128359_("author", "The Ancient Order");
            
            // Pages are appended in order, so the list position is the page number, from 1 to 4
            // here.
            ListTag pages = new ListTag();
            
            // Page 1
            pages.add(StringTag.m_129297_("{\"text\":\"\u00a7lThe Knight Companion\u00a7r\\n\\nWelcome, warrior.\\nThis manual contains the sacred knowledge to summon and upgrade your personal immortal knight.\\n\\nKeep this book safe, for it is your guide to victory.\"}"));
            
            // Page 2
            pages.add(StringTag.m_129297_("{\"text\":\"\u00a7lEmpty Medallion\u00a7r\\n\\nUsed to recall your living knight or as a base item.\\n\\n\u00a78Recipe:\u00a7r\\nPlace 1 Gold Ingot in the center of the crafting table, surrounded by 4 Iron Ingots (Top, Bottom, Left, Right).\"}"));
            
            // Page 3
            pages.add(StringTag.m_129297_("{\"text\":\"\u00a7lResurrection Altar\u00a7r\\n\\nA magical block to restore a fallen knight from a Bloody Medallion.\\n\\n\u00a78Recipe:\u00a7r\\nTop: Gold, Ender Pearl, Gold\\nMid: Obsidian, Soul Sand, Obsidian\\nBot: Obsidian x3\"}"));
            
            // Page 4
            pages.add(StringTag.m_129297_("{\"text\":\"\u00a7lThe Ritual of Life\u00a7r\\n\\nWhen your knight falls, they drop a Bloody Medallion.\\n\\n1. Place the Altar.\\n2. Hold the Bloody Medallion.\\n3. Have a \u00a76Golden Apple\u00a7r in your inventory.\\n4. Right-click the Altar.\\n\\nYour knight will return!\"}"));
            
            tag.m_128365_("pages", pages);
            // Setting resolved to true marks the page JSON as already resolved, so the game shows
            // the text as written when the book is opened.
            tag.m_128379_("resolved", true);
            
            // Replace the guide in hand with the written book; right-clicking it again opens it
            player.m_21008_(hand, writtenBook);
            
            player.m_5661_(Component.m_237113_("\u00a7aYou opened the Knight's Manual."), true);
        }
        
        // On the server this returns the new written book, because the hand was replaced above; on
        // the client it returns whatever the hand still holds.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
