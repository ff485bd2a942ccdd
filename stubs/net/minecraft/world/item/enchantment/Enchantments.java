// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments (plain host for the mod; not Mojang's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final Enchantment f_44987_ = new Enchantment(new ResourceLocation("minecraft", "fortune"));
}
