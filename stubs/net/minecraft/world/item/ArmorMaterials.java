// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterials (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER("leather", 0, 1, 2, 3, 1), CHAIN("chainmail", 0, 1, 4, 5, 2), IRON("iron", 0, 2, 5, 6, 2),
    GOLD("gold", 0, 1, 3, 5, 2), DIAMOND("diamond", 2, 3, 6, 8, 3), NETHERITE("netherite", 3, 3, 6, 8, 3);
    private final String name;
    private final float toughness;
    private final int[] defense; // boots, leggings, chestplate, helmet
    ArmorMaterials(String name, float toughness, int boots, int legs, int chest, int helmet) { this.name = name; this.toughness = toughness; this.defense = new int[] { boots, legs, chest, helmet }; }
    public int getDefenseForType(ArmorItem.Type type) { return switch (type) { case BOOTS -> defense[0]; case LEGGINGS -> defense[1]; case CHESTPLATE -> defense[2]; case HELMET -> defense[3]; }; }
    public float getToughness() { return toughness; }
    public String getName() { return name; }
}
