// The game's part, short: boots the mod through the stand-in loader as a client with its integrated
// server, makes a flat world with one player who logs in, then plays the lines read from standard input.
package example;

import com.elravio.companionmod.entity.CompanionEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class ExampleGame {
    public static void main(String[] args) throws Exception {
        // The loader from booting with Dist.CLIENT is kept because it later supplies the command
        // dispatcher and the login step.
        ModLoader loader = ModLoader.boot(Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        // x and z each run from -32 to 32 inclusive, 65 values apiece, so 4225 positions at height
        // 63 get the grass block's default state, one below the player's y of 64.
        for (int x = -32; x <= 32; x++)
            for (int z = -32; z <= 32; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        // The client singleton is given the same level and player objects, and its screen field is
        // read after every input line below.
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = level;
        mc.player = player;
        // Login runs only once the player is in the level and the client points at it; the
        // messages it produces appear through the first print call.
        loader.logIn(player);

        // seen holds how many messages are already shown; each print call shows only the newer
        // ones and returns the new total, so every message is printed once.
        int seen = print(player, 0);
        Screen shown = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without an echo, so an input
            // script can carry comments.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+");
            if (line.startsWith("/")) {
                try {
                    // The leading slash is stripped and the command runs as the player; a
                    // CommandSyntaxException is printed instead of ending the loop.
                    loader.dispatcher().execute(line.substring(1), player.createCommandSourceStack());
                } catch (CommandSyntaxException e) {
                    System.out.println("[error] " + e.getMessage());
                }
            } else if (w[0].equals("select") && w.length == 2) {
                // select is taken only with exactly one argument, parsed as an int into the
                // selected slot.
                player.m_150109_().selected = Integer.parseInt(w[1]);
            } else if (w[0].equals("use")) {
                player.useItem(InteractionHand.MAIN_HAND);
            } else if (w[0].equals("interact")) {
                // Takes the CompanionEntity nearest the player among those inside the player's box
                // grown by 16.
                CompanionEntity knight = level.m_45976_(CompanionEntity.class, player.m_20191_().m_82400_(16)).stream()
                        .min(Comparator.comparingDouble(k -> k.m_20280_(player))).orElse(null);
                // continue skips the message print and screen check for this line, but since seen
                // is unchanged any new messages still show after a later line.
                if (knight == null) { System.out.println("[no knight nearby]"); continue; }
                // Sneak is set only for "interact sneak" and cleared right after, so it never
                // carries over to later lines.
                player.setShiftKeyDown(w.length > 1 && w[1].equals("sneak"));
                player.interactOn(knight, InteractionHand.MAIN_HAND);
                player.setShiftKeyDown(false);
            } else if (w[0].equals("tick") && w.length == 2) {
                // Runs level.tick() N times; zero or a negative N runs none.
                for (int i = Integer.parseInt(w[1]); i > 0; i--) level.tick();
            } else {
                System.out.println("[unknown: /command, select N, use, interact [sneak], tick N]");
            }
            seen = print(player, seen);
            // A screen is named only when one is open and it is not the one seen after the
            // previous line, so a screen that stays open is reported once.
            if (mc.screen != null && mc.screen != shown) System.out.println("[screen] " + mc.screen.getClass().getSimpleName());
            shown = mc.screen;
        }
    }

    /**
     * Prints messages from index from to the current end and returns the size as the next starting
     * point; if from already equals the size nothing prints.
     */
    private static int print(ServerPlayer player, int from) {
        for (int i = from; i < player.messages.size(); i++) System.out.println(player.messages.get(i));
        return player.messages.size();
    }
}
