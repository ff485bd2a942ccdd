/*
 * On each server-side player login, gives the guide book, the spawn medallion and the empty
 * medallion once per player. Boolean flags in a nested persistent tag record what was already
 * given. The class also registers both companion command trees when commands are registered.
 */
package com.elravio.companionmod.event;

import com.elravio.companionmod.CompanionMod;
import com.elravio.companionmod.command.CompanionAdminCommand;
import com.elravio.companionmod.command.CompanionCommand;
import com.elravio.companionmod.registry.CompanionItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "companionmod")
public class ServerEvents {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Non-server player entities are skipped, so items are only ever given on the server.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        var pd = sp.getPersistentData();
        // Reads the nested tag if it is present, else starts a fresh one; a fresh tag is only
        // attached if something was given.
        CompoundTag persistTag = pd.m_128441_("PlayerPersisted")
                ? pd.m_128469_("PlayerPersisted")
                : new CompoundTag();

        boolean changed = false;

        // An absent flag counts as not yet given, so a new player gets each item on first login,
        // and once the flag is set never again.
        if (!persistTag.m_128471_("has_knight_guide_v1")) {
            // With a full inventory the item is dropped at the player, so it is never lost.
            giveOrDrop(sp, new ItemStack(CompanionItems.GUIDE_BOOK.get()));
            persistTag.m_128379_("has_knight_guide_v1", true);
            changed = true;
        }
        // Unlike the guide book, this grant is logged and announced to the player with a chat
        // message.
        if (!persistTag.m_128471_("has_spawn_medallion_v1")) {
            giveOrDrop(sp, new ItemStack(CompanionItems.SPAWN_MEDALLION.get()));
            persistTag.m_128379_("has_spawn_medallion_v1", true);
            changed = true;
            CompanionMod.LOGGER.info("[YourKnight] Gave Spawn Medallion to {}", sp.m_7755_().getString());
            sp.m_5661_(
                Component.m_237113_("\u00a76\u2726 \u00a7eYour Knight \u00a76mod! \u00a77Use the \u00a7eSpawn Medallion \u00a77(RMB) to summon your knight. \u2726"),
                false);
        }
        if (!persistTag.m_128471_("has_empty_medallion_v1")) {
            giveOrDrop(sp, new ItemStack(CompanionItems.MEDALLION_EMPTY.get()));
            persistTag.m_128379_("has_empty_medallion_v1", true);
            changed = true;
            CompanionMod.LOGGER.info("[YourKnight] Gave Empty Medallion to {}", sp.m_7755_().getString());
        }

        // The tag is written back only when a flag changed; on a player's first login this write
        // is what creates the entry.
        if (changed) {
            pd.m_128365_("PlayerPersisted", persistTag);
        }
    }

    private static void giveOrDrop(ServerPlayer sp, ItemStack stack) {
        if (!sp.m_150109_().m_36054_(stack)) sp.m_36176_(stack, false);
    }

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        CompanionCommand.register(event.getDispatcher());
        CompanionAdminCommand.register(event.getDispatcher());
    }
}
