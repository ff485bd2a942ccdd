// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (plain host for the mod; not Mojang's code).
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private boolean creative;
    public int permissionLevel;   // 0 none, 2 commands, 4 owner

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public ServerLevel serverLevel() { return (ServerLevel) m_9236_(); }
    public void setCreative(boolean creative) { this.creative = creative; }
    @Override public boolean m_7500_() { return creative; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, serverLevel(), permissionLevel); }
}
