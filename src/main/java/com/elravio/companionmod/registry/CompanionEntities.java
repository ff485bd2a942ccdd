/*
 * Registers the companion entity type, built from CompanionEntity's constructor in the MISC
 * category, under the "companionmod" namespace.
 */
package com.elravio.companionmod.registry;

import com.elravio.companionmod.entity.CompanionEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CompanionEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "companionmod");

    /**
     * The same "companion" string serves as the registry name and is passed to the final builder
     * call.
     */
    public static final RegistryObject<EntityType<CompanionEntity>> COMPANION =
        ENTITY_TYPES.register("companion",
            () -> EntityType.Builder.<CompanionEntity>m_20704_(CompanionEntity::new, MobCategory.MISC)
                .m_20699_(0.6F, 1.95F)
                .m_20702_(10)
                .m_20712_("companion"));
}
