/*
 * Sends an entity id and an auto-torch flag from client to server and sets the flag on that
 * companion when the sender owns it. Unlike the other packets, it encodes through the instance
 * method toBytes and decodes through the buffer constructor. ModNetwork registers these as its
 * encoder and decoder.
 */
package com.elravio.companionmod.network;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/** Packet: lets the client tell the server to toggle the Auto-Torch option. */
public class PacketSetTorch {

    private final int    entityId;
    private final boolean torchOn;

    public PacketSetTorch(int entityId, boolean torchOn) {
        this.entityId = entityId;
        this.torchOn  = torchOn;
    }

    /**
     * Reads in the same order toBytes writes, int first and then boolean; changing one side alone
     * misaligns the payload.
     */
    public PacketSetTorch(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.torchOn  = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeBoolean(torchOn);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            if (ctx.getSender() == null) return;
            Level level = ctx.getSender().m_9236_();
            if (level instanceof ServerLevel serverLevel) {
                Entity entity = serverLevel.m_6815_(entityId);
                if (entity instanceof CompanionEntity knight) {
                    // Verify ownership
                    if (!ctx.getSender().m_20148_().equals(knight.getOwnerUUID())) return;
                    knight.setAutoTorch(torchOn);
                }
            }
        });
        return true;
    }
}
