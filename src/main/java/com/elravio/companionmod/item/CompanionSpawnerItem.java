package com.elravio.companionmod.item;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.network.ModNetwork;
import com.elravio.companionmod.network.PacketOpenNamingScreen;
import com.elravio.companionmod.registry.CompanionEntities;
import com.elravio.companionmod.registry.CompanionItems;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * Spawner item — one use per player.
 */
public class CompanionSpawnerItem extends Item {
    /**
     * Forces a stack size of 1.
     */
    public CompanionSpawnerItem(Properties props) {
        super(props.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Spawning and messages happen only on the server; the client just gets the success
        // result.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            // One knight per player: check if this player already has one alive
            if (hasCompanion(player, serverLevel)) {
                player.m_5661_(Component.m_237113_("\u00a7cYou already have a knight companion!"), true);
                // Fails without consuming the item when an owned knight already exists.
                return InteractionResultHolder.m_19100_(stack);
            }

            // Spawn the knight entity
            CompanionEntity knight = new CompanionEntity(
                CompanionEntities.COMPANION.get(), level);
            knight.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            knight.setOwnerUUID(player.m_20148_());
            knight.setKnightName("Knight");
            serverLevel.m_7967_(knight);

            // Give player an Empty Medallion so they can recall their knight
            ItemStack emptyMedallion = new ItemStack(
                CompanionItems.MEDALLION_EMPTY.get());
            // If the inventory cannot take the medallion, it is dropped at the player instead.
            if (!player.m_150109_().m_36054_(emptyMedallion)) {
                player.m_36176_(emptyMedallion, false);
            }

            // Consume the spawner (one-time use) only after the medallion is given, so the medallion
            // never lands in the emptied hand slot that the game clears after use.
            if (!player.m_7500_()) stack.m_41774_(1);

            // Open naming screen on client
            ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                new PacketOpenNamingScreen(knight.m_19879_()));

            // Tell the player the knight is summoned and how to recall him
            player.m_5661_(
                Component.m_237113_("\u00a76\u2726 \u00a7eKnight summoned! You received an Empty Medallion to recall him. \u2726"),
                false);
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    private boolean hasCompanion(Player player, ServerLevel level) {
        // Scans every entity loaded in this level only; knights in other dimensions or unloaded
        // chunks are not counted.
        return level.m_142646_().m_142273_().iterator().hasNext()
                && StreamSupport.stream(
                        level.m_142646_().m_142273_().spliterator(), false)
                        .filter(e -> e instanceof CompanionEntity)
                        .map(e -> (CompanionEntity) e)
                        .anyMatch(c -> player.m_20148_().equals(c.getOwnerUUID()));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("\u00a77Right-click to summon your Knight"));
        tooltip.add(Component.m_237113_("\u00a7eAfter use, you will get an Empty Medallion"));
        tooltip.add(Component.m_237113_("\u00a76\u2726 Your Knight \u2726"));
    }
}
