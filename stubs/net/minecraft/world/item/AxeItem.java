// Stand-in for Minecraft's net.minecraft.world.item.AxeItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) { super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_AXE, properties); }
}
