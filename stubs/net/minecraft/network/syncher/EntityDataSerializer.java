// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer (plain host for the mod; not Mojang's code).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
