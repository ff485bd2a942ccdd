// Stand-in for Minecraft's net.minecraft.world.item.Tier (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public interface Tier { int getLevel(); }
