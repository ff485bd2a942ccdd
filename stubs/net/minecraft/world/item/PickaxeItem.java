// Stand-in for Minecraft's net.minecraft.world.item.PickaxeItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, Item.Properties properties) { super(tier, BlockTags.MINEABLE_WITH_PICKAXE, properties); }
}
