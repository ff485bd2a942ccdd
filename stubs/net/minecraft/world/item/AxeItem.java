// Stand-in for Minecraft's net.minecraft.world.item.AxeItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Item.Properties properties) { super(tier, BlockTags.MINEABLE_WITH_AXE, properties); }
}
