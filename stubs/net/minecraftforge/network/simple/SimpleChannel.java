// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel (plain host for the mod; not Forge's code).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.*;

/** A loopback: client and server share one world, so a message is encoded, decoded and handled at once. */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // The direction is ignored; Forge drops a message that arrives from the wrong side.
        Message<M> m = new Message<>(index, encoder, decoder, handler);
        byIndex.put(index, m);
        byType.put(type, m);
    }

    /** The handler's sender is the client's player (the same ServerPlayer in the integrated world). */
    public <M> void sendToServer(M message) { deliver(message, (ServerPlayer) Minecraft.m_91087_().player); }

    /** To a player's client: only the integrated one, if it is that player's (or has none yet). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Player client = Minecraft.m_91087_().player;
        if (FMLEnvironment.dist == Dist.CLIENT && (client == null || client == target.player())) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> out = (Message<M>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        out.encoder().accept(message, buf.writeByte(out.index()));
        Message<M> in = (Message<M>) byIndex.get(buf.readByte() & 0xFF);
        M decoded = in.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        // Runs on the sending thread; Forge uses the receiver's network thread.
        in.handler().accept(decoded, () -> ctx);
    }

    /** Host: how many message types are registered. */
    public int messageCount() { return byIndex.size(); }
}
