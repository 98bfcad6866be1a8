// Stand-in for Minecraft 1.19.2 (not the real class): a boolean property (e.g. lit)
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class BooleanProperty extends Property<Boolean> {
  private BooleanProperty(String n) { super(n); }
  public static BooleanProperty m_61465_(String n) { return new BooleanProperty(n); }
  public Collection<Boolean> m_6908_() { return List.of(true, false); }
}
