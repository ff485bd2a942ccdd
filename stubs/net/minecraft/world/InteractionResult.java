// Stand-in for Minecraft's net.minecraft.world.InteractionResult (plain host for the mod; not Mojang's code).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;
    public static InteractionResult m_19078_(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }
}
