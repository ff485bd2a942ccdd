// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
