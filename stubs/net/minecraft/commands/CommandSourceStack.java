// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (plain host for the mod; not Mojang's code).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

/** Who runs a command: an entity (a player) or the console (entity null), in a level, with an op level. */
public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, ServerLevel level, int permissionLevel) { this.entity = entity; this.level = level; this.permissionLevel = permissionLevel; }
    public Entity m_81373_() { return entity; }
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer sp ? sp : null; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer sp) return sp;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
    public ServerLevel m_81372_() { return level; }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * broadcastToOps is ignored here. Minecraft also tells other ops and the log.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { m_81352_(message.get()); }
    /** Chat of the player, or the console's output. */
    public void m_81352_(Component message) { if (entity instanceof ServerPlayer sp) sp.m_213846_(message); else if (entity == null) System.out.println(message.getString()); }
}
