/*
 * Registers the player-facing /companion tree. give hands out an empty medallion, and it is the
 * only branch that needs no companion. mode, name, gather and info all act on the caller's
 * companion found by findKnight. setMode and toggleGather are shared executors that find the
 * companion, change one property and confirm in chat. Each knight-based branch returns 0 when
 * findKnight yields null, and findKnight has already sent the error by then.
 */
package com.elravio.companionmod.command;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.entity.ai.GatherResourcesGoal;
import com.elravio.companionmod.registry.CompanionItems;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CompanionCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("companion")

                // /companion give
                .then(Commands.m_82127_("give")
                        .executes(ctx -> {
                            ServerPlayer sp = ctx.getSource().m_81375_();
                            // Gives the medallion with no check for an existing knight; if the
                            // inventory is full it is dropped at the player instead.
                            ItemStack medallion = new ItemStack(CompanionItems.MEDALLION_EMPTY.get());
                            if (!sp.m_150109_().m_36054_(medallion)) sp.m_36176_(medallion, false);
                            ctx.getSource().m_288197_(
                                    () -> Component.m_237113_("§aGiven: Empty Medallion!"), false);
                            return 1;
                        })
                )

                // /companion mode <idle|protect|gather|stand>
                .then(Commands.m_82127_("mode")
                        .then(Commands.m_82127_("idle").executes(ctx -> setMode(ctx.getSource(), CompanionEntity.MODE_IDLE, "Idle")))
                        .then(Commands.m_82127_("protect").executes(ctx -> setMode(ctx.getSource(), CompanionEntity.MODE_PROTECT, "Protect")))
                        .then(Commands.m_82127_("gather").executes(ctx -> setMode(ctx.getSource(), CompanionEntity.MODE_GATHER, "Gather")))
                        .then(Commands.m_82127_("stand").executes(ctx -> setMode(ctx.getSource(), CompanionEntity.MODE_STAND, "Stand")))
                )

                // /companion name <nama>
                .then(Commands.m_82127_("name")
                        .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                .executes(ctx -> {
                                    // greedyString takes the rest of the input, spaces included,
                                    // so "/companion name Old Guard" sets the name to "Old Guard".
                                    String name = StringArgumentType.getString(ctx, "name");
                                    CompanionEntity ce = findKnight(ctx.getSource());
                                    if (ce == null) return 0;
                                    ce.setKnightName(name);
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("§aKnight renamed to: §e" + name), false);
                                    return 1;
                                })
                        )
                )

                // /companion gather <wood|stone|ores>
                .then(Commands.m_82127_("gather")
                        .then(Commands.m_82127_("wood").executes(ctx -> toggleGather(ctx.getSource(), GatherResourcesGoal.MASK_WOOD, "Wood")))
                        .then(Commands.m_82127_("stone").executes(ctx -> toggleGather(ctx.getSource(), GatherResourcesGoal.MASK_STONE, "Stone")))
                        .then(Commands.m_82127_("ores").executes(ctx -> toggleGather(ctx.getSource(), GatherResourcesGoal.MASK_ORE, "Ores")))
                )

                // /companion info → print status di chat
                .then(Commands.m_82127_("info")
                        .executes(ctx -> {
                            CompanionEntity ce = findKnight(ctx.getSource());
                            if (ce == null) return 0;
                            // MODE_NAMES is indexed directly by getMode(), so the stored mode must
                            // be a valid index. HP values are cast to int, so 19.5 of 20 shows as
                            // 19/20.
                            ctx.getSource().m_288197_(() -> Component.m_237113_(
                                    "§6Knight: §e" + ce.getKnightName() +
                                            "\n§6Level: §e" + ce.getKnightLevel() +
                                            "\n§6XP: §e" + ce.getKnightXP() +
                                            "\n§6Mode: §e" + CompanionEntity.MODE_NAMES[ce.getMode()] +
                                            "\n§6HP: §e" + (int) ce.m_21223_() + "§6/§e" + (int) ce.m_21233_() +
                                            "\n§6Skills: §e" + ce.getUnlockedSkills().size()
                            ), false);
                            return 1;
                        })
                )
        );
    }

    /**
     * The result is 1 on success and 0 when no companion is found. The name argument is used only
     * in the chat confirmation.
     */
    private static int setMode(CommandSourceStack src, int mode, String name) {
        CompanionEntity ce = findKnight(src);
        if (ce == null) return 0;
        ce.setMode(mode);
        src.m_288197_(() -> Component.m_237113_("§aMode: §e" + name), false);
        return 1;
    }

    private static int toggleGather(CommandSourceStack src, int bit, String label) {
        CompanionEntity ce = findKnight(src);
        if (ce == null) return 0;
        // XOR flips only the given bit and keeps the others. For example, a mask of 3 toggled with
        // bit 2 becomes 1 and reports OFF, and running the same command again restores 3 and
        // reports ON.
        int mask = ce.getGatherMask() ^ bit;
        ce.setGatherMask(mask);
        // The on/off state is read back from the new mask rather than inferred from the old one.
        boolean on = (mask & bit) != 0;
        src.m_288197_(() -> Component.m_237113_(
                "§6Gather " + label + ": " + (on ? "§aON" : "§cOFF")), false);
        return 1;
    }

    /**
     * Returns the first companion the calling player owns within their box inflated by 200, or
     * null after sending a chat error. A non-player source gets its own message.
     */
    private static CompanionEntity findKnight(CommandSourceStack src) {
        try {
            ServerPlayer player = src.m_230896_();
            if (player == null) {
                src.m_81352_(Component.m_237113_("§cOnly players can use this!"));
                return null;
            }
            ServerLevel level = src.m_81372_();

            // The player's UUID is compared first, so an unowned companion never matches. When
            // several owned companions are in range, the one chosen depends on the list order.
            CompanionEntity ce = level.m_45976_(
                            CompanionEntity.class,
                            player.m_20191_().m_82400_(200.0)
                    ).stream()
                    .filter(c -> player.m_20148_().equals(c.getOwnerUUID()))
                    .findFirst()
                    .orElse(null);

            if (ce == null) {
                src.m_81352_(Component.m_237113_("§cNo knight found nearby! Use /companion give first."));
            }
            return ce;
        } catch (Exception e) {
            src.m_81352_(Component.m_237113_("§cError: " + e.getMessage()));
            return null;
        }
    }
}
