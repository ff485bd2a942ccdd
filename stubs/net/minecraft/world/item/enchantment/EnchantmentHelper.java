// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper (plain host for the mod; not Mojang's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}
    public static int getItemEnchantmentLevel(Enchantment ench, ItemStack stack) { return stack.getEnchantmentLevel(ench); }
}
