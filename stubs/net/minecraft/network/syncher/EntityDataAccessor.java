// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor (plain host for the mod; not Mojang's code).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {}
