// Stand-in for Minecraft's net.minecraft.world.Container (plain host for the mod; not Mojang's code).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    ItemStack m_7407_(int slot, int count);
    void m_6836_(int slot, ItemStack stack);
    void setChanged();
    boolean isEmpty();
    default int getMaxStackSize() { return 64; }
}
