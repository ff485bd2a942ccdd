// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

/**
 * Only MISC here, unlike Minecraft.
 */
public enum MobCategory { MISC }
