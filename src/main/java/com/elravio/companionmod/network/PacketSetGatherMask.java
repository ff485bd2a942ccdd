/*
 * Carries an entity id and a gather bitmask from client to server and applies the mask to that
 * companion if the sender owns it. The handler runs on the server thread. It drops packets with no
 * sending player or an id that isn't a CompanionEntity, and passes the mask through as received.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: set which resources the knight should gather (bitmask). */
public class PacketSetGatherMask {

    private final int entityId;
    private final int mask;

    public PacketSetGatherMask(int entityId, int mask) {
        this.entityId = entityId;
        this.mask     = mask;
    }

    public static void encode(PacketSetGatherMask pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeInt(pkt.mask);
    }

    public static PacketSetGatherMask decode(FriendlyByteBuf buf) {
        return new PacketSetGatherMask(buf.readInt(), buf.readInt());
    }

    public static void handle(PacketSetGatherMask pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            Entity e = sender.m_9236_().m_6815_(pkt.entityId);
            if (e instanceof CompanionEntity ce) {
                // A companion with no owner never matches, because UUID.equals returns false for
                // null.
                if (!sender.m_20148_().equals(ce.getOwnerUUID())) return;
                ce.setGatherMask(pkt.mask);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
