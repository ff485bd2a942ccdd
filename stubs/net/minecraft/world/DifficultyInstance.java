// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance (plain host for the mod; not Mojang's code).
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;
    public DifficultyInstance(float effectiveDifficulty) { this.effectiveDifficulty = effectiveDifficulty; }
    public float getEffectiveDifficulty() { return effectiveDifficulty; }
    public boolean isHarderThan(float f) { return effectiveDifficulty > f; }
}
