/*
 * Carries one companion entity id from server to client and, on the client, opens NamingScreen for
 * that companion. The handler defers the work through enqueueWork and DistExecutor, so openScreen
 * runs only on a client. If the id cannot be resolved yet, scheduleRetry polls again every 500 ms
 * until the entity appears or the tries run out.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.client.gui.NamingScreen;
import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: tell the client to open NamingScreen for the given
 * companion entity.
 */
public class PacketOpenNamingScreen {

    private final int entityId;

    public PacketOpenNamingScreen(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(PacketOpenNamingScreen pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
    }

    public static PacketOpenNamingScreen decode(FriendlyByteBuf buf) {
        return new PacketOpenNamingScreen(buf.readInt());
    }

    public static void handle(PacketOpenNamingScreen pkt, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier keeps client-only classes out of code that a dedicated server loads.
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> openScreen(pkt.entityId)
            )
        );
        ctx.get().setPacketHandled(true);
    }

    private static void openScreen(int entityId) {
        Minecraft mc = Minecraft.m_91087_();
        // With no client level loaded there is nothing to look up, so the request is dropped
        // without any retry.
        if (mc.f_91073_ == null) return;

        // Try immediate lookup first
        if (mc.f_91073_.m_6815_(entityId) instanceof CompanionEntity ce) {
            mc.m_91152_(new NamingScreen(ce));
            return;
        }

        // Entity not in level yet (sync race) — retry up to 5 seconds
        scheduleRetry(entityId, 10); // 10 × 500ms = 5s max
    }

    private static void scheduleRetry(int entityId, int ticksLeft) {
        Minecraft mc = Minecraft.m_91087_();
        // Each try sleeps on its own thread, then hands the lookup back to the client thread
        // through execute, so the level and screen are only touched there.
        new Thread(() -> {
            try { Thread.sleep(500); } catch (InterruptedException ignored) {}
            mc.execute(() -> {
                if (mc.f_91073_ == null) return;
                Entity entity = mc.f_91073_.m_6815_(entityId);
                if (entity instanceof CompanionEntity ce) {
                    mc.m_91152_(new NamingScreen(ce));
                } else if (ticksLeft > 1) {
                    scheduleRetry(entityId, ticksLeft - 1);
                }
            });
        }, "NamingScreenRetry").start();
    }
}
