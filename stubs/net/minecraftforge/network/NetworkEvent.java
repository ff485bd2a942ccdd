// Stand-in for Forge's net.minecraftforge.network.NetworkEvent (plain host for the mod; not Forge's code).
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** What a packet handler gets: the sending player (null on the client) and a main-thread queue. */
    public static class Context {
        private final ServerPlayer sender;
        public Context(ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        /** One main thread: the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }
        /**
         * Ignored here; Forge records the handled flag.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
