/*
 * Registers /companionadmin addlevel <levels>, which finds the caller's own companion nearby and
 * raises its knight level, one step at a time, up to KnightLevel.MAX_LEVEL. Access is checked once
 * in requires, and the argument is limited to 1 through 20. The executor then picks a companion,
 * adds levels and skill points, spawns particles and reports the resulting level.
 */
package com.elravio.companionmod.command;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.entity.KnightLevel;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;

public class CompanionAdminCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("companionadmin")
                // Hanya untuk player dalam creative atau operator (permission level 2)
                .requires(source -> {
                    // A source with no ServerPlayer entity, such as the server console, fails the
                    // pattern match and is refused even at permission level 2.
                    if (source.m_81373_() instanceof ServerPlayer player) {
                        return player.m_7500_() || source.m_6761_(2);
                    }
                    return false;
                })
                .then(Commands.m_82127_("addlevel")
                        .then(Commands.m_82129_("levels", IntegerArgumentType.integer(1, 20))
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    int levelsToAdd = IntegerArgumentType.getInteger(context, "levels");

                                    // Cari Knight milik player ini dalam radius 10 block
                                    AABB bounds = player.m_20191_().m_82400_(10.0);
                                    // The filter compares the player's UUID against the owner. A
                                    // companion with a null owner never matches, and knights owned
                                    // by other players in range are skipped.
                                    List<CompanionEntity> companions = player.m_9236_()
                                            .m_6443_(CompanionEntity.class, bounds,
                                                    c -> player.m_20148_().equals(c.getOwnerUUID()));

                                    if (companions.isEmpty()) {
                                        context.getSource().m_81352_(Component.m_237113_("§cNo knight found nearby (10 block radius)!"));
                                        return 0;
                                    }

                                    // When several owned companions are in range, only the first
                                    // one in the returned list is levelled.
                                    CompanionEntity knight = companions.get(0);

                                    // Tambah level dan SP
                                    for (int i = 0; i < levelsToAdd; i++) {
                                        int currentLvl = knight.getKnightLevel();
                                        // Each pass adds one level and one skill point until
                                        // MAX_LEVEL is reached. For example, a knight two below
                                        // MAX_LEVEL with 5 requested gains 2 levels and 2 points,
                                        // and then the loop stops.
                                        if (currentLvl >= KnightLevel.MAX_LEVEL) break; // Batas Max Level

                                        knight.setKnightLevel(currentLvl + 1);
                                        knight.setSkillPoints(knight.getSkillPoints() + 1);
                                    }

                                    // Efek visual partikel sukses level up
                                    if (knight.m_9236_() instanceof ServerLevel level) {
                                        level.m_8767_(ParticleTypes.f_123767_,
                                                knight.m_20185_(), knight.m_20186_() + 1, knight.m_20189_(),
                                                30, 0.5, 0.5, 0.5, 0.2);
                                    }

                                    // The success message and a return of 1 still follow when the
                                    // knight was already at MAX_LEVEL and the loop changed
                                    // nothing.
                                    context.getSource().m_288197_(() -> Component.m_237113_(
                                            "§a✔ Levels added! Knight is now level §e" + knight.getKnightLevel() + "§a."), false);
                                    return 1;
                                })
                        )
                )
        );
    }
}
