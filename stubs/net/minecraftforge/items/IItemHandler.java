// Stand-in for Forge's net.minecraftforge.items.IItemHandler (plain host for the mod; not Forge's code).
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Only getStackInSlot; Forge's also has getSlots, insertItem, extractItem, getSlotLimit,
 * isItemValid.
 */
public interface IItemHandler { ItemStack getStackInSlot(int slot); }
