// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel (plain host for the mod; not Forge's code).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A loopback channel: the integrated client and server share one world, so a sent message is encoded
 * into bytes, decoded again and handed to its handler at once.
 */
public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final String version;
    private final boolean accepted;
    private final Map<Integer, Message<?>> byIndex = new TreeMap<>();
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String version, boolean accepted) { this.name = name; this.version = version; this.accepted = accepted; }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Packet index " + index + " does not fit in a byte");
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Packet index " + index + " already used on channel " + name);
        if (byType.containsKey(messageType)) throw new IllegalArgumentException(messageType.getName() + " already registered on channel " + name);
        Message<M> m = new Message<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byIndex.put(index, m);
        byType.put(messageType, m);
    }

    /** Client -> server; the handler's sender is the client's player (the same ServerPlayer in the integrated world). */
    public <M> void sendToServer(M message) {
        Player p = Minecraft.m_91087_().player;
        if (!(p instanceof ServerPlayer sp)) throw new IllegalStateException("sendToServer: no client player connected");
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sp);
    }

    /** Server -> client (PLAYER / ALL) or client -> server (SERVER). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) { sendToServer(message); return; }
        if (FMLEnvironment.dist != Dist.CLIENT) return; // a dedicated server has no client in this JVM
        Object to = target.getInput();
        Player client = Minecraft.m_91087_().player;
        // The only client is the integrated one: it receives a PLAYER packet only if it is that player's (or has no player yet).
        if (to != null && client != null && to != client) return;
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection dir, ServerPlayer sender) {
        if (!accepted) throw new IllegalStateException("Channel " + name + " refused: protocol version " + version + " not accepted");
        Message<M> out = (Message<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(out.index());
        out.encoder().accept(message, buf);
        Message<M> in = (Message<M>) byIndex.get(buf.readByte() & 0xFF);
        if (in.direction().isPresent() && in.direction().get() != dir)
            throw new IllegalStateException("Packet " + in.type().getSimpleName() + " received on the wrong side (" + dir + ")");
        M decoded = in.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
        in.handler().accept(decoded, () -> ctx);
    }

    public ResourceLocation getName() { return name; }
    /** Host: how many message types are registered. */
    public synchronized int messageCount() { return byIndex.size(); }
    /** Host: the registered message classes in index order. */
    public synchronized List<Class<?>> registeredTypes() { List<Class<?>> l = new ArrayList<>(); for (Message<?> m : byIndex.values()) l.add(m.type()); return l; }
}
