// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (plain host for the mod; not Mojang's code).
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    public MutableComponent(String text) { this.text = text; }
    @Override public String getString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.text.equals(text); }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return text; }
}
