// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283889_ = new MapColor();
}
