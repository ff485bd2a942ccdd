// Stand-in for Minecraft's net.minecraft.network.chat.Component (plain host for the mod; not Mojang's code).
package net.minecraft.network.chat;

public interface Component {
    /** Plain text of this component and its siblings (formatting codes kept). */
    String getString();
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    static MutableComponent empty() { return new MutableComponent(""); }
    default MutableComponent copy() { return new MutableComponent(getString()); }
}
