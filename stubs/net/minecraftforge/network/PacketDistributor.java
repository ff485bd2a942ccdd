// Stand-in for Forge's net.minecraftforge.network.PacketDistributor (plain host for the mod; not Forge's code).
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Only PLAYER; Forge has more targets.
 */
public class PacketDistributor<T> {
    /** To one player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(input.get()); }
    public record PacketTarget(Object player) {}
}
