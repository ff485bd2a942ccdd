package com.elravio.companionmod.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Network channel for Custom Companion Mod.
 *
 * Client-to-server handlers look up the companion by entity id and only act
 * when the sender is the companion's owner.
 *
 * Current packet list:
 *  0 → PacketOpenNamingScreen (server→client)  payload: entityId
 *  1 → PacketSetMode          (client→server)  payload: entityId, modeIndex
 *  2 → PacketSetGatherMask    (client→server)  payload: entityId, mask bitmask
 *  3 → PacketSetName          (client→server)  payload: entityId, name string
 *  4 → PacketUnlockSkill      (client→server)  payload: entityId, skillId
 *  5 → PacketSetVacuum         (client→server)  payload: entityId, enabled boolean
 *  6 → PacketSetTorch         (client→server)  payload: entityId, autoTorch boolean
 */
public class ModNetwork {

    /**
     * Client and server must report the same version string or the channel refuses the connection;
     * change it whenever a packet's payload layout changes.
     */
    private static final String VERSION         = "1";
    public static final SimpleChannel CHANNEL   = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("companionmod", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    /**
     * Incremented by each registration, so register() must run exactly once; a second call would
     * give every packet a new id.
     */
    private static int id = 0;

    /**
     * Registration order fixes packet ids: both sides must register the same packets in the same
     * order, and new packets go at the end so existing ids keep their meaning.
     */
    public static void register() {
        // === SERVER → CLIENT ===
        CHANNEL.registerMessage(id++,
                PacketOpenNamingScreen.class,
                PacketOpenNamingScreen::encode,
                PacketOpenNamingScreen::decode,
                PacketOpenNamingScreen::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // === CLIENT → SERVER ===
        CHANNEL.registerMessage(id++,
                PacketSetMode.class,
                PacketSetMode::encode,
                PacketSetMode::decode,
                PacketSetMode::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(id++,
                PacketSetGatherMask.class,
                PacketSetGatherMask::encode,
                PacketSetGatherMask::decode,
                PacketSetGatherMask::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(id++,
                PacketSetName.class,
                PacketSetName::encode,
                PacketSetName::decode,
                PacketSetName::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(id++,
                PacketUnlockSkill.class,
                PacketUnlockSkill::encode,
                PacketUnlockSkill::decode,
                PacketUnlockSkill::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(id++,
                PacketSetVacuum.class,
                PacketSetVacuum::encode,
                PacketSetVacuum::decode,
                PacketSetVacuum::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        // === TORCH TOGGLE: client → server ===
        CHANNEL.registerMessage(id++,
                PacketSetTorch.class,
                PacketSetTorch::toBytes,
                PacketSetTorch::new,
                PacketSetTorch::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
    }
}
