// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND }
