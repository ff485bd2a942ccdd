// Stand-in for Minecraft's net.minecraft.util.RandomSource (plain host for the mod; not Mojang's code).
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();
    public static RandomSource create() { return new RandomSource(); }
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
