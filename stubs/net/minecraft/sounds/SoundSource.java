// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (plain host for the mod; not Mojang's code).
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, HOSTILE, NEUTRAL, PLAYERS }
