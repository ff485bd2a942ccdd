package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: enable or disable the companion's vacuum option; the wire layout is an int
 * entity id followed by a boolean.
 */
public class PacketSetVacuum {
    private final int entityId;
    private final boolean enabled;

    public PacketSetVacuum(int e, boolean v) { entityId = e; enabled = v; }

    public static void encode(PacketSetVacuum p, FriendlyByteBuf b) {
        b.writeInt(p.entityId); b.writeBoolean(p.enabled);
    }
    public static PacketSetVacuum decode(FriendlyByteBuf b) {
        return new PacketSetVacuum(b.readInt(), b.readBoolean());
    }
    public static void handle(PacketSetVacuum p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            Entity entity = sp.m_9236_().m_6815_(p.entityId);
            if (entity instanceof CompanionEntity ce) {
                // The change is ignored unless the sender owns the companion.
                if (!sp.m_20148_().equals(ce.getOwnerUUID())) return;
                ce.setVacuumEnabled(p.enabled);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
