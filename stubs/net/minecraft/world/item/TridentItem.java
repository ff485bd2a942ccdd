// Stand-in for Minecraft's net.minecraft.world.item.TridentItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) { super(properties.m_41487_(1)); }
}
