// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (plain host for the mod; not Mojang's code).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81, "slowness");         // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19598_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043, "haste");         // DIG_SPEED
    public static final MobEffect f_19599_ = new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217, "mining_fatigue");   // DIG_SLOWDOWN
    public static final MobEffect f_19615_ = new MobEffect(MobEffectCategory.HARMFUL, 0x736156, "wither");           // WITHER
    public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF, "levitation");       // LEVITATION
}
