// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (plain host for the mod; not Mojang's code).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Who runs a command: an entity (a player) or the console (entity null, permission 4), in a level, with an op level. */
public class CommandSourceStack implements SharedSuggestionProvider {
    private final Entity entity;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, ServerLevel level, int permissionLevel) { this.entity = entity; this.level = level; this.permissionLevel = permissionLevel; }

    /** getEntity: null for the console. */
    public Entity m_81373_() { return entity; }
    /** getPlayer: the source player, or null. */
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer sp ? sp : null; }
    /** getPlayerOrException. */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer sp) return sp;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
    /** getLevel. */
    public ServerLevel m_81372_() { return level; }
    public int getPermissionLevel() { return permissionLevel; }
    @Override public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** sendSuccess: the message goes to the player's chat, or the console's output. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { send(message.get()); }
    /** sendFailure. */
    public void m_81352_(Component message) { send(message); }

    private void send(Component message) {
        if (entity instanceof ServerPlayer sp) sp.m_213846_(message);
        else if (entity == null) System.out.println(message.getString());
    }
}
