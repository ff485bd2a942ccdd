// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A dropped stack lying in the world; it despawns after 6000 ticks or when its stack is empty. While
 * its pickup delay counts down (one a tick) nothing may pick it up.
 */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    public int pickupDelay;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); m_6034_(x, y, z); item = stack; }

    public ItemStack m_32055_() { return item; }
    public boolean m_32063_() { return pickupDelay > 0; }
    /**
     * Only counts down and despawns, while Minecraft also applies gravity and merges nearby
     * stacks.
     */
    @Override public void m_8119_() { super.m_8119_(); if (pickupDelay > 0) pickupDelay--; if (!m_9236_().f_46443_ && (item.m_41619_() || f_19797_ >= 6000)) m_146870_(); }
    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) { if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }
    @Override protected void m_7378_(CompoundTag tag) { item = tag.m_128425_("Item", 10) ? ItemStack.m_41712_(tag.m_128469_("Item")) : ItemStack.f_41583_; }
}
