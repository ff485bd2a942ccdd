// Stand-in for Minecraft's net.minecraft.world.item.TieredItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Item.Properties properties) { super(properties.m_41487_(1)); this.tier = tier; }
    public Tier m_43314_() { return tier; }
}
