// Stand-in for Minecraft 1.19.2 (not the real class): an integer property (e.g. age)
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.stream.*;

public class IntegerProperty extends Property<Integer> {
  private final List<Integer> values;

  private IntegerProperty(String n, int min, int max) { super(n); values = IntStream.rangeClosed(min, max).boxed().toList(); }
  public static IntegerProperty m_61631_(String n, int min, int max) { return new IntegerProperty(n, min, max); }
  public Collection<Integer> m_6908_() { return values; }
}
