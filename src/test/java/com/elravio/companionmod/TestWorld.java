/*
 * Builds a 41 by 41 grass floor at y 63, logs a player in on it, and makes that level, that player
 * and no open screen the client's state. Helpers add players, summon a knight by using the spawn
 * medallion, find a player's knight, tick the level and read a player's last message. The mod
 * loader is booted once per class load and shared by every instance.
 */
package com.elravio.companionmod;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.CompanionItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A flat world with one logged-in player, on the mod booted once through the stand-in loader. */
public final class TestWorld {
    public static final ModLoader LOADER = ModLoader.boot(Dist.CLIENT);
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;

    public TestWorld() {
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 20; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_());
        player = join("Steve", 0.5, 0.5);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = level;
        mc.player = player;
        mc.m_91152_(null);
    }

    public ServerPlayer join(String name, double x, double z) {
        ServerPlayer p = new ServerPlayer(level, name);
        // Players stand at y 64, one block above the grass layer.
        p.m_6034_(x, 64, z);
        level.m_7967_(p);
        LOADER.logIn(p);
        return p;
    }

    /** Right-clicks the spawn medallion the player got at login, as the game does. */
    public CompanionEntity summon(ServerPlayer p) {
        hold(p, new ItemStack(CompanionItems.SPAWN_MEDALLION.get()));
        p.useItem(InteractionHand.MAIN_HAND);
        // Gives null if using the medallion spawned no knight for this player.
        return knightOf(p);
    }

    public void hold(ServerPlayer p, ItemStack stack) { p.m_21008_(InteractionHand.MAIN_HAND, stack); }

    public CompanionEntity knightOf(ServerPlayer p) {
        for (var e : level.m_142646_().m_142273_())
            if (e instanceof CompanionEntity c && !c.m_213877_() && p.m_20148_().equals(c.getOwnerUUID())) return c;
        return null;
    }

    public void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /**
     * Gives "" when the player has no messages.
     */
    public static String last(ServerPlayer p) { return p.messages.isEmpty() ? "" : p.messages.get(p.messages.size() - 1); }
}
