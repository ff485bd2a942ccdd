// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments (plain host for the mod; not Mojang's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    private Enchantments() {}
    public static final Enchantment f_44987_ = of("fortune", 3);
    public static final Enchantment SHARPNESS = of("sharpness", 5);
    public static final Enchantment BLOCK_EFFICIENCY = of("efficiency", 5);
    public static final Enchantment SILK_TOUCH = of("silk_touch", 1);
    public static final Enchantment UNBREAKING = of("unbreaking", 3);
    public static final Enchantment MOB_LOOTING = of("looting", 3);
    public static final Enchantment ALL_DAMAGE_PROTECTION = of("protection", 4);
    private static Enchantment of(String name, int max) { return new Enchantment(new ResourceLocation("minecraft", name), max); }
}
