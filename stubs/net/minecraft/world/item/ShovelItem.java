// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) { super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_SHOVEL, properties); }
}
