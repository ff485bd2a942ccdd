// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
