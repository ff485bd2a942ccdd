// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectCategory (plain host for the mod; not Mojang's code).
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
