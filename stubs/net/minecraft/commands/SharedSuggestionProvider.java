// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider (plain host for the mod; not Mojang's code).
package net.minecraft.commands;

public interface SharedSuggestionProvider {
    /** hasPermission: the source's op permission level is at least {@code level}. */
    boolean m_6761_(int level);
}
