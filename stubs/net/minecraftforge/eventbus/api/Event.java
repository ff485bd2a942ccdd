// Stand-in for Forge's net.minecraftforge.eventbus.api.Event (plain host for the mod; not Forge's code).
package net.minecraftforge.eventbus.api;

public class Event {}
