// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    /**
     * Only a value stored as an int reads back, whereas Minecraft converts any numeric tag.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * The element type argument is ignored; Minecraft gives an empty list for a mismatched type.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }
    /**
     * Lists are shared, not copied; Minecraft copies every nested tag.
     */
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v)); return copy; }
}
