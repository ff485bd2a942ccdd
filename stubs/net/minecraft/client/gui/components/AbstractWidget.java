// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A rectangle with a label that can be drawn, clicked and focused. */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int x, y, width, height;
    private Component message;
    private boolean focused;
    public boolean active = true, visible = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public Component getMessage() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    @Override public void m_93692_(boolean focused) { this.focused = focused; }
    @Override public boolean isFocused() { return focused; }
    @Override public boolean isMouseOver(double mx, double my) { return active && visible && mx >= x && my >= y && mx < x + width && my < y + height; }
    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { if (visible) renderWidget(g, mouseX, mouseY, partialTick); }

    /** Plain box (white border when hovered or focused) with the centred label. */
    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // A flat two-colour box stands in for Minecraft's textured button sprite.
        g.m_280509_(x, y, x + width, y + height, isMouseOver(mouseX, mouseY) || focused ? 0xFFFFFFFF : 0xFF000000);
        g.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, active ? 0xFF6F6F6F : 0xFF2F2F2F);
        g.m_280653_(Minecraft.m_91087_().font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    @Override public boolean mouseClicked(double mx, double my, int button) {
        if (button != 0 || !isMouseOver(mx, my)) return false;
        // No click sound is played here, unlike Minecraft, which plays the button sound before
        // onClick.
        onClick(mx, my);
        return true;
    }
    public void onClick(double mouseX, double mouseY) {}
}
