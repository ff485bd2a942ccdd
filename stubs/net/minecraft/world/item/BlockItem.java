// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block m_40614_() { return block; }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
}
