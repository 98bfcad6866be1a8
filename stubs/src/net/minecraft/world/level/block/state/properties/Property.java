// Stand-in for Minecraft 1.19.2 (not the real class): a block state property
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
  private final String name;

  protected Property(String n) { name = n; }
  public String m_61708_() { return name; }
  public abstract Collection<T> m_6908_();
}
