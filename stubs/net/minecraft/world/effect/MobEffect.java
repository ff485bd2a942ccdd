// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (plain host for the mod; not Mojang's code).
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final String name;
    public MobEffect(MobEffectCategory category, int color) { this(category, color, "effect"); }
    public MobEffect(MobEffectCategory category, int color, String name) { this.category = category; this.color = color; this.name = name; }
    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }
    public String getDescriptionId() { return "effect.minecraft." + name; }
    @Override public String toString() { return name; }
}
