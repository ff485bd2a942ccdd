// Stand-in for Forge's net.minecraftforge.network.NetworkHooks (plain host for the mod; not Forge's code).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) { openScreen(player, containerSupplier, buf -> {}); }

    /**
     * Opens a menu: the server menu from the provider becomes the player's containerMenu; the extra data written
     * here travels to the client, whose menu comes from the MenuType factory and whose screen from MenuScreens.
     */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        int id = nextContainerId();
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        if (extraData.readableBytes() > 32600) throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + extraData.readableBytes() + " bytes");
        player.containerMenu = menu;
        // The integrated client side: only if this JVM is a client and its player is this one (or none is set).
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        Minecraft mc = Minecraft.m_91087_();
        Player client = mc.player;
        if (client != null && client != player) return;
        MenuType<?> type = menu.getType();
        AbstractContainerMenu clientMenu = (AbstractContainerMenu) type.create(id, player.m_150109_(), extraData);
        Screen screen = MenuScreens.create(clientMenu, player.m_150109_(), containerSupplier.m_5446_());
        if (screen != null) mc.m_91152_(screen);
    }

    private static synchronized int nextContainerId() { containerCounter = containerCounter % 100 + 1; return containerCounter; }
}
