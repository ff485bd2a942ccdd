/*
 * Carries an entity id and a skill id from client to server, asking that companion to unlock the
 * skill. The server-thread handler checks for a sending player, a CompanionEntity at that id and a
 * matching owner before calling unlockSkill. The skill id is passed on with no range check here.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: attempt to unlock a skill. */
public class PacketUnlockSkill {

    private final int entityId;
    private final int skillId;

    public PacketUnlockSkill(int entityId, int skillId) {
        this.entityId = entityId;
        this.skillId  = skillId;
    }

    public static void encode(PacketUnlockSkill pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeInt(pkt.skillId);
    }

    public static PacketUnlockSkill decode(FriendlyByteBuf buf) {
        return new PacketUnlockSkill(buf.readInt(), buf.readInt());
    }

    public static void handle(PacketUnlockSkill pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // getSender gives no player for packets not received from a client connection, and
            // those are dropped.
            if (sender == null) return;
            Entity e = sender.m_9236_().m_6815_(pkt.entityId);
            if (e instanceof CompanionEntity ce) {
                if (!sender.m_20148_().equals(ce.getOwnerUUID())) return;
                ce.unlockSkill(pkt.skillId);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
