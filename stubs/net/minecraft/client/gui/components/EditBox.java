// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** One-line text field: typing appends while focused and under the max length; Backspace deletes the last char. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) { this.maxLength = maxLength; if (value.length() > maxLength) value = value.substring(0, maxLength); }
    public int getMaxLength() { return maxLength; }
    public void m_94144_(String text) { value = text == null ? "" : text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String m_94155_() { return value; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public boolean canConsumeInput() { return visible && isFocused() && editable; }

    /** Allowed like chat: no § and no control characters. */
    public static boolean isAllowedChar(char c) { return c != '§' && c >= ' ' && c != 127; }

    public void insertText(String text) {
        StringBuilder b = new StringBuilder(value);
        for (char c : text.toCharArray()) if (isAllowedChar(c) && b.length() < maxLength) b.append(c);
        value = b.toString();
    }

    @Override public boolean charTyped(char c, int modifiers) {
        if (!canConsumeInput() || !isAllowedChar(c)) return false;
        insertText(String.valueOf(c));
        return true;
    }

    @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        if (keyCode == 259) { if (!value.isEmpty()) value = value.substring(0, value.length() - 1); return true; }
        return false;
    }

    @Override protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        int end = g.m_280056_(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
        if (isFocused()) g.m_280509_(end, y + (height - 8) / 2 + 7, end + 5, y + (height - 8) / 2 + 8, 0xFFD0D0D0);
    }
}
