// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Title, size, widgets (children get input, renderables get drawn), focus; Escape closes. */
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    public int f_96543_, f_96544_;
    public Font f_96547_;
    protected Minecraft minecraft;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    private boolean initialized;

    protected Screen(Component title) { this.title = title; }

    public List<GuiEventListener> children() { return children; }
    public List<Renderable> renderables() { return renderables; }

    /** Host: Minecraft.m_91152_ calls it with the window size; m_7856_ the first time, m_232761_ later. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; f_96547_ = minecraft.font; f_96543_ = width; f_96544_ = height;
        if (initialized) m_232761_(); else m_7856_();
        initialized = true;
    }

    protected void m_7856_() {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    protected <T extends GuiEventListener> T m_7787_(T widget) { children.add(widget); return widget; }
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { renderables.add(widget); return m_7787_(widget); }
    protected void m_169413_() { children.clear(); renderables.clear(); focused = null; }
    protected void m_232761_() { m_169413_(); m_7856_(); }
    /**
     * One flat translucent fill is drawn, unlike Minecraft, which draws a vertical gradient in a
     * world or the dirt background with no level.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { for (Renderable r : new ArrayList<>(renderables)) r.m_88315_(g, mouseX, mouseY, partialTick); }

    /** The child last clicked, else the first child that holds focus itself. */
    private GuiEventListener focused() { return focused != null ? focused : children.stream().filter(GuiEventListener::isFocused).findFirst().orElse(null); }

    @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, unlike Minecraft, which first checks shouldCloseOnEsc and
        // also moves focus with Tab and the arrow keys.
        if (keyCode == 256) { m_7379_(); return true; }
        GuiEventListener f = focused();
        return f != null && f.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override public boolean charTyped(char c, int modifiers) { GuiEventListener f = focused(); return f != null && f.charTyped(c, modifiers); }

    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener c : new ArrayList<>(children)) {
            // A child must report isMouseOver before it gets the click, unlike Minecraft, which
            // passes the click to each child in turn.
            if (!c.isMouseOver(mouseX, mouseY) || !c.mouseClicked(mouseX, mouseY, button)) continue;
            GuiEventListener old = focused();
            if (old != null && old != c) old.m_93692_(false);
            c.m_93692_(true);
            focused = c;
            return true;
        }
        return false;
    }
}
