// Stand-in for Minecraft 1.19.2 (not the real class): NBT compound
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  private final Map<String, Object> m = new HashMap<>();

  public int m_128451_(String k) { return m.get(k) instanceof Integer i ? i : 0; }
  public void m_128405_(String k, int v) { m.put(k, v); }
  public CompoundTag m_128469_(String k) { return m.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
  public void m_128365_(String k, CompoundTag v) { m.put(k, v); }
  public Set<String> m_128431_() { return m.keySet(); }
  /**
   * A nested compound replaces any existing one here; Minecraft merges the two recursively.
   */
  public CompoundTag m_128391_(CompoundTag o) { o.m.forEach((k, v) -> m.put(k, v instanceof CompoundTag c ? c.m_6426_() : v)); return this; }
  public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }
  public boolean equals(Object o) { return o instanceof CompoundTag c && m.equals(c.m); }
  public int hashCode() { return m.hashCode(); }
}
