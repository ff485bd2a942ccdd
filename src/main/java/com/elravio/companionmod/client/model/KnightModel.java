/*
 * Maps every CompanionEntity to fixed knight geometry, texture and animation locations, whatever
 * entity is passed in.
 */
package com.elravio.companionmod.client.model;

import com.elravio.companionmod.entity.CompanionEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KnightModel extends GeoModel<CompanionEntity> {

    /**
     * These are the same namespace and path strings that CompanionModel holds. Renaming a resource
     * file means editing both classes to keep them in step.
     */
    private static final ResourceLocation MODEL =
            new ResourceLocation("companionmod", "geo/knight.geo.json");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("companionmod", "textures/entity/companion/knight.png");

    private static final ResourceLocation ANIM =
            new ResourceLocation("companionmod", "animations/knight_animations.json");

    @Override
    public ResourceLocation getModelResource(CompanionEntity entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CompanionEntity entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CompanionEntity entity) {
        return ANIM;
    }
}
