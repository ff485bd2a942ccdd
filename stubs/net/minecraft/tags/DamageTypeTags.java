// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags (plain host for the mod; not Mojang's code).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> f_276146_ = new TagKey<>(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", "bypasses_shield"));
}
