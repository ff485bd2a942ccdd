// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties (plain host for the mod; not Mojang's code).
package net.minecraft.world.food;

/**
 * Holds one int, while Minecraft's also carries saturation and effects.
 */
public record FoodProperties(int m_38744_) {}
