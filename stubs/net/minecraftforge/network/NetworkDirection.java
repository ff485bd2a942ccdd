// Stand-in for Forge's net.minecraftforge.network.NetworkDirection (plain host for the mod; not Forge's code).
package net.minecraftforge.network;

/**
 * Forge also has the two login directions.
 */
public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
