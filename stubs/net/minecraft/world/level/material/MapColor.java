// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.material;

public final class MapColor {
    public final int id, col;
    private MapColor(int id, int col) { this.id = id; this.col = col; }
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 0x7FB238);
    public static final MapColor PLANT = new MapColor(7, 0x007C00);
    public static final MapColor DIRT = new MapColor(10, 0x976D4D);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public static final MapColor NETHER = new MapColor(35, 0x700200);
    public static final MapColor COLOR_BLACK = new MapColor(29, 0x191919);
    public static final MapColor COLOR_BROWN = new MapColor(26, 0x664C33);
    public static final MapColor f_283889_ = new MapColor(24, 0x7F3FB2);
    public static final MapColor DEEPSLATE = new MapColor(59, 0x646464);
    public static final MapColor QUARTZ = new MapColor(14, 0xFFFCF5);
}
