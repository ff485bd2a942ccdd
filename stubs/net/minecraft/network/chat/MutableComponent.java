// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (plain host for the mod; not Mojang's code).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    public MutableComponent(String text) { this.text = text == null ? "" : text; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.m_237113_(s)); }
    public List<Component> getSiblings() { return siblings; }
    @Override public String getString() { StringBuilder b = new StringBuilder(text); for (Component c : siblings) b.append(c.getString()); return b.toString(); }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.text.equals(text) && m.siblings.equals(siblings); }
    @Override public int hashCode() { return text.hashCode() * 31 + siblings.hashCode(); }
    @Override public String toString() { return getString(); }
}
