/*
 * Sends an entity id and a vacuum on/off flag from client to server. On the server thread the
 * handler finds the companion in the sender's level and calls setVacuumEnabled only if the
 * sender's UUID matches the companion's owner. Packets with no sending player, an unknown id or a
 * non-companion entity do nothing.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class PacketSetVacuum {
    private final int entityId;
    private final boolean enabled;

    public PacketSetVacuum(int entityId, boolean enabled) { this.entityId = entityId; this.enabled = enabled; }

    /**
     * Writes the int id before the boolean, the order decode reads them back in.
     */
    public static void encode(PacketSetVacuum pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId); buf.writeBoolean(pkt.enabled);
    }
    public static PacketSetVacuum decode(FriendlyByteBuf buf) {
        return new PacketSetVacuum(buf.readInt(), buf.readBoolean());
    }
    public static void handle(PacketSetVacuum pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            Entity entity = sp.m_9236_().m_6815_(pkt.entityId);
            if (entity instanceof CompanionEntity ce) {
                if (!sp.m_20148_().equals(ce.getOwnerUUID())) return;
                ce.setVacuumEnabled(pkt.enabled);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
