// Stand-in for Minecraft's net.minecraft.nbt.ListTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted, unlike Minecraft, which rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
    public int getElementType() { return isEmpty() ? 0 : get(0).getId(); }
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String getString(int i) { return i < size() && get(i) instanceof StringTag s ? s.getAsString() : ""; }
    public ListTag m_6426_() { ListTag c = new ListTag(); for (Tag t : this) c.add(t.m_6426_()); return c; }
}
