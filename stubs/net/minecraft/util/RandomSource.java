// Stand-in for Minecraft's net.minecraft.util.RandomSource (plain host for the mod; not Mojang's code).
package net.minecraft.util;

import java.util.Random;

/** java.util.Random based random source. */
public class RandomSource {
    private final Random random;
    protected RandomSource(Random random) { this.random = random; }
    public static RandomSource create() { return new RandomSource(new Random()); }
    public static RandomSource create(long seed) { return new RandomSource(new Random(seed)); }
    public void setSeed(long seed) { random.setSeed(seed); }
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public int nextInt() { return random.nextInt(); }
    public int nextIntBetweenInclusive(int min, int max) { return min + random.nextInt(max - min + 1); }
    public long nextLong() { return random.nextLong(); }
    public boolean nextBoolean() { return random.nextBoolean(); }
    public double nextGaussian() { return random.nextGaussian(); }
    public double triangle(double centre, double spread) { return centre + spread * (random.nextDouble() - random.nextDouble()); }
}
