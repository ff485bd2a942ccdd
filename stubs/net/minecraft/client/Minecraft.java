// Stand-in for Minecraft's net.minecraft.client.Minecraft (plain host for the mod; not Mojang's code).
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client singleton: game directory, client level, player, current screen (window 480x300), textures. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public File f_91069_ = new File(System.getProperty("companionmod.gameDir", "run"));
    public Level f_91073_;
    public Player player;
    public Screen screen;
    public final Font font = new Font();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft m_91087_() { return INSTANCE; }
    public TextureManager m_91097_() { return textureManager; }
    /**
     * The screen is always initialised at 480x300 here. Minecraft uses the scaled window size
     * instead.
     */
    public synchronized void m_91152_(Screen newScreen) { screen = newScreen; if (newScreen != null) newScreen.init(this, 480, 300); }
    /** Runs the task at once, one task at a time. */
    public synchronized void execute(Runnable task) { task.run(); }
}
