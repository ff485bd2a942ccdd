// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (plain host for the mod; not Mojang's code).
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    /**
     * Ambient and visibility flags are dropped here, while Minecraft stores them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(effect, duration, amplifier); }
    public MobEffect getEffect() { return effect; }

    /** Host: takes a stronger amplifier (with its duration) or a longer duration at the same amplifier; true if changed. */
    public boolean update(MobEffectInstance other) {
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) return false;
        amplifier = other.amplifier; duration = other.duration;
        return true;
    }
    /** Host: one tick; false once the effect ran out. */
    public boolean tick() { return --duration > 0; }
}
