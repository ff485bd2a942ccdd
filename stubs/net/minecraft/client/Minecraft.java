// Stand-in for Minecraft's net.minecraft.client.Minecraft (plain host for the mod; not Mojang's code).
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client singleton: game directory, client level, player, current screen (window 480x300). */
public class Minecraft {
    public static final int WINDOW_WIDTH = 480, WINDOW_HEIGHT = 300;
    private static Minecraft instance;
    private final Object lock = new Object();
    public File f_91069_ = new File(System.getProperty("companionmod.gameDir", "run"));
    public Level f_91073_;
    public Player player;
    public Screen screen;
    public final Font font = new Font();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(font);

    private Minecraft() {}

    public static synchronized Minecraft m_91087_() { if (instance == null) instance = new Minecraft(); return instance; }

    /** Opens the screen (initialised with the 480x300 window); null closes the current one. */
    public void m_91152_(Screen newScreen) {
        synchronized (lock) {
            Screen old = this.screen;
            if (old != null && old != newScreen) old.removed();
            this.screen = newScreen;
            if (newScreen != null) newScreen.init(this, WINDOW_WIDTH, WINDOW_HEIGHT);
        }
    }

    /** Runs the task at once on the calling thread, one task at a time. */
    public void execute(Runnable task) { synchronized (lock) { task.run(); } }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
