// Stand-in for Minecraft's net.minecraft.world.level.ItemLike (plain host for the mod; not Mojang's code).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike { Item asItem(); }
