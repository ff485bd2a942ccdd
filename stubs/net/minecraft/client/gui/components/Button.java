// Stand-in for Minecraft's net.minecraft.client.gui.components.Button (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Runs its OnPress when clicked, or on Enter/Space while focused. */
public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }
    protected final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) { super(x, y, width, height, message); this.onPress = onPress; }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void onPress() { onPress.onPress(this); }
    @Override public void onClick(double mouseX, double mouseY) { onPress(); }
    @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!active || !isFocused() || keyCode != 257 && keyCode != 32 && keyCode != 335) return false;
        // Enter, Space and keypad Enter press it here only while focused, and with no sound,
        // unlike Minecraft, which plays the click sound.
        onPress();
        return true;
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;
        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
    }
}
