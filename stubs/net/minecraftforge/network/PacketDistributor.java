// Stand-in for Forge's net.minecraftforge.network.PacketDistributor (plain host for the mod; not Forge's code).
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/** Who a packet goes to. */
public class PacketDistributor<T> {
    /** To one player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER", NetworkDirection.PLAY_TO_CLIENT);
    /** To every client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL", NetworkDirection.PLAY_TO_CLIENT);
    /** From the client to the server. */
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>("SERVER", NetworkDirection.PLAY_TO_SERVER);

    private final String name;
    private final NetworkDirection direction;

    private PacketDistributor(String name, NetworkDirection direction) { this.name = name; this.direction = direction; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input); }
    public PacketTarget noArg() { return new PacketTarget(this, () -> null); }
    public NetworkDirection getDirection() { return direction; }
    @Override public String toString() { return name; }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Supplier<?> input;
        PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) { this.distributor = distributor; this.input = input; }
        public PacketDistributor<?> getDistributor() { return distributor; }
        public NetworkDirection getDirection() { return distributor.direction; }
        /** Host: the supplier's value (the player for PLAYER). */
        public Object getInput() { return input.get(); }
    }
}
