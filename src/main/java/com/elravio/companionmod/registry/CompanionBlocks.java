/*
 * Registers the resurrection altar block under the "companionmod" namespace; CompanionItems reads
 * RESURRECTION_ALTAR to build the matching block item.
 */
package com.elravio.companionmod.registry;

import com.elravio.companionmod.block.ResurrectionAltarBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CompanionBlocks {
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "companionmod");

    /**
     * The block is built only when Forge fires the block registry event for BLOCKS, and the last
     * property call gets a function that returns 10 for every block state.
     */
    public static final RegistryObject<Block> RESURRECTION_ALTAR =
        BLOCKS.register("resurrection_altar",
            () -> new ResurrectionAltarBlock(
                BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60978_(5.0f)
                    .m_60999_()
                    .m_60953_(state -> 10)
            ));
}
