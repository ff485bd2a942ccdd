/*
 * Block that runs a resurrection ritual when it is used while holding a MedallionBloodyItem. One
 * golden apple is spent, taken from the off-hand first and otherwise from the first inventory slot
 * holding one. The bloody medallion is swapped for a MEDALLION_FILLED stack that carries over its
 * KnightData and, when present, its KnightName. Sounds, particles and a status message go with it.
 * Only the branch the code marks as server-side changes items. Use with any other item falls
 * through to the default block behaviour.
 */
package com.elravio.companionmod.block;

import com.elravio.companionmod.item.MedallionBloodyItem;
import com.elravio.companionmod.registry.CompanionItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ResurrectionAltarBlock extends Block {

    public ResurrectionAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        // Verificar si el jugador sostiene el Medallon Sangrienta
        if (heldItem.m_41720_() instanceof MedallionBloodyItem) {
            
            // The scan runs before the off-hand is checked, so appleSlot can be -1 even when the
            // ritual goes ahead because the apple is in the off-hand.
            int appleSlot = findGoldenApple(player);

            // Validación: Requiere manzana dorada (en inventario o en off-hand)
            if (appleSlot != -1 || player.m_21206_().m_41720_() == Items.f_42436_) {
                // Everything inside this branch is server-only work. The client falls straight
                // through to the return below.
                if (!level.f_46443_) {
                    CompoundTag tag = heldItem.m_41783_();
                    // A medallion with no tag, or without KnightData, gets the "empty or damaged"
                    // message. No apple or medallion is consumed in that case.
                    if (tag != null && tag.m_128441_("KnightData")) {
                        
                        // --- LOGICA DE RITUAL (SERVIDOR) ---
                        
                        // 1. Consumir la manzana
                        if (player.m_21206_().m_41720_() == Items.f_42436_) {
                            // The off-hand is checked again here so that an off-hand apple is
                            // spent in preference to the inventory slot found earlier.
                            player.m_21206_().m_41774_(1);
                        } else {
                            // Reached only when the off-hand held no apple. The outer condition
                            // then guarantees appleSlot is not -1.
                            player.m_150109_().m_7407_(appleSlot, 1);
                        }

                        // 2. Crear el nuevo Medallon Lleno
                        ItemStack filledMedallion = new ItemStack(CompanionItems.MEDALLION_FILLED.get());
                        CompoundTag newTag = filledMedallion.m_41784_();
                        
                        // Transferir datos del caballero al nuevo item
                        newTag.m_128365_("KnightData", tag.m_128469_("KnightData"));
                        // KnightName is optional, so a medallion without it still yields a filled
                        // medallion that carries only KnightData.
                        if (tag.m_128441_("KnightName")) {
                            newTag.m_128359_("KnightName", tag.m_128461_("KnightName"));
                        }

                        // 3. Intercambiar items
                        heldItem.m_41774_(1); // Consumir el medallón sangriento
                        
                        // Per the existing comment, the filled medallion is dropped when the
                        // inventory cannot take it, so the result is never lost.
                        if (!player.m_150109_().m_36054_(filledMedallion)) {
                            player.m_36176_(filledMedallion, false); // Dropear si está lleno
                        }

                        // --- EFECTOS ---
                        level.m_5594_(null, pos, SoundEvents.f_12513_, SoundSource.BLOCKS, 1.0f, 1.0f);
                        // Two sounds play at the altar, the second at half volume and pitch 0.8.
                        level.m_5594_(null, pos, SoundEvents.f_11894_, SoundSource.BLOCKS, 0.5f, 0.8f);
                        
                        // Particles are only spawned through a ServerLevel. Both bursts centre one
                        // and a half blocks above the block's corner, shifted by 0.5 on x and z.
                        // For pos (10, 64, -3) that centre is (10.5, 65.5, -2.5): 50 particles
                        // with spread 0.5, then 30 with spread 0.3.
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123767_,
                                pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5,
                                50, 0.5, 0.5, 0.5, 0.2);
                            serverLevel.m_8767_(ParticleTypes.f_123745_,
                                pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5,
                                30, 0.3, 0.3, 0.3, 0.1);
                        }
                        
                        player.m_5661_(Component.m_237113_("§aThe knight's soul has been restored! The medallion is ready for battle."), true);
                    } else {
                        player.m_5661_(Component.m_237113_("§cThis medallion is empty or damaged..."), true);
                    }
                }
                // Both the success path and the "empty or damaged" path return here, with a result
                // that depends on the same side flag as the check above.
                return InteractionResult.m_19078_(level.f_46443_);
            } else {
                 // Without an apple, only the server sends the warning, so the player does not see
                 // it twice.
                 if (!level.f_46443_) {
                     player.m_5661_(Component.m_237113_("§cThe Altar requires a Golden Apple for the resurrection ritual!"), true);
                 }
                 // SUCCESS is returned even though nothing happened, so holding the medallion
                 // never falls through to the default block use.
                 return InteractionResult.SUCCESS;
            }
        }

        // Any held item other than a MedallionBloodyItem gets the parent block's behaviour.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    // Buscar manzana dorada en el inventario
    private int findGoldenApple(Player player) {
        // Linear scan over every slot of the player's inventory. It returns the index of the first
        // golden apple, or -1 when there is none.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() == Items.f_42436_) {
                return i;
            }
        }
        return -1;
    }
}
