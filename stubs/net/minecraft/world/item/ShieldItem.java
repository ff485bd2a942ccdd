// Stand-in for Minecraft's net.minecraft.world.item.ShieldItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) { super(properties.m_41487_(1)); }
}
