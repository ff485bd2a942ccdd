/*
 * Carries an entity id and a mode index from client to server. It sets that companion's mode after
 * checking that the sender owns it and that the index is in range. Work is queued onto the server
 * thread; a missing sender or an id that doesn't resolve to a CompanionEntity ends it quietly.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: set the companion's action mode. */
public class PacketSetMode {

    private final int entityId;
    private final int mode;

    public PacketSetMode(int entityId, int mode) {
        this.entityId = entityId;
        this.mode     = mode;
    }

    public static void encode(PacketSetMode pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeInt(pkt.mode);
    }

    public static PacketSetMode decode(FriendlyByteBuf buf) {
        return new PacketSetMode(buf.readInt(), buf.readInt());
    }

    public static void handle(PacketSetMode pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            Entity e = sender.m_9236_().m_6815_(pkt.entityId);
            if (e instanceof CompanionEntity ce) {
                if (!sender.m_20148_().equals(ce.getOwnerUUID())) return;
                // Valid indices run from 0 to MODE_COUNT minus 1, so -1 or MODE_COUNT itself is
                // ignored.
                if (pkt.mode < 0 || pkt.mode >= CompanionEntity.MODE_COUNT) return;
                ce.setMode(pkt.mode);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
