/*
 * Tells GeckoLib which geometry, texture and animation files to use for a CompanionEntity. Every
 * entity gets the same three knight files, so all companions look and animate alike.
 */
package com.elravio.companionmod.client.model;

import com.elravio.companionmod.entity.CompanionEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CompanionModel extends GeoModel<CompanionEntity> {

    /**
     * The three locations are built once and shared. Each getter ignores its argument and returns
     * the same object, so any per-entity choice would have to be added here.
     */
    private static final ResourceLocation MODEL =
            new ResourceLocation("companionmod", "geo/knight.geo.json");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("companionmod", "textures/entity/companion/knight.png");

    private static final ResourceLocation ANIM =
            new ResourceLocation("companionmod", "animations/knight_animations.json");

    @Override
    public ResourceLocation getModelResource(CompanionEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CompanionEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CompanionEntity animatable) {
        return ANIM;
    }
}
