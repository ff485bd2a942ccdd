// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block.entity;

// No block in this host has one.
public class BlockEntity {}
