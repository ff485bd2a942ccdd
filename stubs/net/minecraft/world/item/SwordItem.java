// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, Item.Properties properties) { super(tier, properties); }
}
