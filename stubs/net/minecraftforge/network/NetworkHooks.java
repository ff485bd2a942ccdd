// Stand-in for Forge's net.minecraftforge.network.NetworkHooks (plain host for the mod; not Forge's code).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
    private static int containerCounter;

    /** The server menu becomes the player's containerMenu; the extra data goes to the client, whose menu comes from the MenuType factory and whose screen from MenuScreens. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        // The old menu is not closed and no PlayerContainerEvent.Open is posted, unlike Forge.
        player.containerMenu = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (FMLEnvironment.dist != Dist.CLIENT || mc.player != null && mc.player != player) return;
        Screen screen = MenuScreens.create(menu.getType().create(id, player.m_150109_(), extraData), player.m_150109_(), provider.m_5446_());
        if (screen != null) mc.m_91152_(screen);
    }
}
