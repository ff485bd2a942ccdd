// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (plain host for the mod; not Mojang's code).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
