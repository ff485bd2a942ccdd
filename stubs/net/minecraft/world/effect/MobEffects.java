// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (plain host for the mod; not Mojang's code).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect();   // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19598_ = new MobEffect();   // DIG_SPEED
    public static final MobEffect f_19599_ = new MobEffect();   // DIG_SLOWDOWN
    public static final MobEffect f_19615_ = new MobEffect();   // WITHER
    public static final MobEffect f_19620_ = new MobEffect();   // LEVITATION
}
