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

/** A screen: title, size, widgets (children get input, renderables get drawn), focus and Escape handling. */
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

    public Component getTitle() { return title; }
    public List<GuiEventListener> children() { return children; }
    public List<Renderable> renderables() { return renderables; }

    /** Host: called by Minecraft.m_91152_ with the window size; first time m_7856_, later m_232761_. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; this.f_96547_ = minecraft.font; this.f_96543_ = width; this.f_96544_ = height;
        if (!initialized) m_7856_(); else m_232761_();
        initialized = true;
    }

    protected void m_7856_() {}
    public boolean m_7043_() { return true; }
    public boolean shouldCloseOnEsc() { return true; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    /** Host: called when the screen is replaced or closed. */
    public void removed() {}

    protected <T extends GuiEventListener> T m_7787_(T widget) { children.add(widget); return widget; }
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { renderables.add(widget); children.add(widget); return widget; }
    protected <T extends Renderable> T addRenderableOnly(T widget) { renderables.add(widget); return widget; }
    protected void m_169413_() { children.clear(); renderables.clear(); focused = null; }
    protected void m_232761_() { m_169413_(); setFocused(null); m_7856_(); }

    /** Dark backdrop over a world, dirt-brown without one. */
    public void m_280273_(GuiGraphics g) {
        boolean world = minecraft != null && minecraft.f_91073_ != null;
        g.m_280509_(0, 0, f_96543_, f_96544_, world ? 0xC0101010 : 0xFF3C2A1C);
    }

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : new ArrayList<>(renderables)) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /** The focused child: the one set by a click or setFocused, else the first child that holds focus itself. */
    public GuiEventListener getFocused() {
        if (focused != null) return focused;
        for (GuiEventListener c : children) if (c.isFocused()) return c;
        return null;
    }

    public void setFocused(GuiEventListener child) {
        GuiEventListener old = getFocused();
        if (old != null && old != child) old.m_93692_(false);
        if (child != null) child.m_93692_(true);
        focused = child;
    }

    @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && shouldCloseOnEsc()) { m_7379_(); return true; }
        GuiEventListener f = getFocused();
        return f != null && f.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override public boolean charTyped(char c, int modifiers) {
        GuiEventListener f = getFocused();
        return f != null && f.charTyped(c, modifiers);
    }

    /** Clicks the first child under the mouse that takes the click, and focuses it. */
    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener c : new ArrayList<>(children)) {
            if (c.isMouseOver(mouseX, mouseY) && c.mouseClicked(mouseX, mouseY, button)) { setFocused(c); return true; }
        }
        return false;
    }

    @Override public boolean isMouseOver(double mouseX, double mouseY) { return true; }
}
