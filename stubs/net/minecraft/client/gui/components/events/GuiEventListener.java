// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean charTyped(char c, int modifiers) { return false; }
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    default boolean isMouseOver(double mouseX, double mouseY) { return false; }
    default void m_93692_(boolean focused) {}
    default boolean isFocused() { return false; }
}
