/*
 * Sends a new companion name from client to server, where the owner check runs before
 * setKnightName. Fields are written as an int then a string, and decode reads them back in that
 * same order.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: rename the companion entity. */
public class PacketSetName {

    private final int    entityId;
    private final String name;

    public PacketSetName(int entityId, String name) {
        this.entityId = entityId;
        this.name     = name;
    }

    public static void encode(PacketSetName pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.m_130072_(pkt.name, 32);
    }

    public static PacketSetName decode(FriendlyByteBuf buf) {
        return new PacketSetName(buf.readInt(), buf.m_130136_(32));
    }

    public static void handle(PacketSetName pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            Entity e = sender.m_9236_().m_6815_(pkt.entityId);
            if (e instanceof CompanionEntity ce) {
                // Only the owner may rename; a companion with no owner rejects every sender.
                if (!sender.m_20148_().equals(ce.getOwnerUUID())) return;
                // Surrounding spaces are trimmed and a blank name becomes the default: "  Sir Rook
                // " is stored as "Sir Rook", and "   " as "Knight".
                String safe = pkt.name.trim().isEmpty() ? "Knight" : pkt.name.trim();
                ce.setKnightName(safe);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
