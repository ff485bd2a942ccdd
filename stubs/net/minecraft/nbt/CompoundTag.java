// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag (plain host for the mod; not Mojang's code).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * Keys keep insertion order here, while Minecraft's compound uses a hash map with no fixed
     * order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public byte getId() { return 10; }
    public boolean isEmpty() { return tags.isEmpty(); }
    public Tag m_128365_(String k, Tag v) { return tags.put(k, v); }
    public void m_128359_(String k, String v) { m_128365_(k, StringTag.m_129297_(v)); }
    public void m_128405_(String k, int v) { m_128365_(k, IntTag.valueOf(v)); }
    public void m_128379_(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
    public void putByte(String k, byte v) { m_128365_(k, ByteTag.valueOf(v)); }
    public void putFloat(String k, float v) { m_128365_(k, FloatTag.valueOf(v)); }
    public void putDouble(String k, double v) { m_128365_(k, DoubleTag.valueOf(v)); }
    public void putIntArray(String k, int[] v) { m_128365_(k, new IntArrayTag(v)); }
    public void m_128362_(String k, UUID id) { long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits(); putIntArray(k, new int[] { (int) (m >> 32), (int) m, (int) (l >> 32), (int) l }); }
    public boolean m_128403_(String k) { return getIntArray(k).length == 4; }
    public UUID m_128342_(String k) { int[] a = getIntArray(k); return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL)); }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    // type 99 = any number
    public boolean m_128425_(String k, int type) { Tag t = tags.get(k); return t != null && (t.getId() == type || type == 99 && t instanceof NumericTag); }
    private Number num(String k) { return tags.get(k) instanceof NumericTag n ? n.getAsNumber() : 0; }
    public int m_128451_(String k) { return num(k).intValue(); }
    public float getFloat(String k) { return num(k).floatValue(); }
    public double getDouble(String k) { return num(k).doubleValue(); }
    public boolean m_128471_(String k) { return num(k).byteValue() != 0; }
    public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.getAsString() : ""; }
    public int[] getIntArray(String k) { return tags.get(k) instanceof IntArrayTag a ? a.data() : new int[0]; }
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
    public void m_128473_(String k) { tags.remove(k); }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Gives Java map text with record forms, unlike Minecraft, which gives SNBT text.
     */
    @Override public String toString() { return tags.toString(); }
}
