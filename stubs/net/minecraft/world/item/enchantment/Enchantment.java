// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (plain host for the mod; not Mojang's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public record Enchantment(ResourceLocation id) {}
