// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (plain host for the mod; not Mojang's code).
package net.minecraft.world.effect;

/** An effect kind; the host keeps effects on entities but applies none of them. */
public class MobEffect {}
