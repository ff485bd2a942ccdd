// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterial (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public interface ArmorMaterial {
    int getDefenseForType(ArmorItem.Type type);
    float getToughness();
    String getName();
}
