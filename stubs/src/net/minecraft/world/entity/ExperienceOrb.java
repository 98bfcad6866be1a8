// Stand-in for Minecraft 1.19.2 (not the real class): an experience orb in the level
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class ExperienceOrb extends Entity {
  private final int value;

  public ExperienceOrb(Level l, double x, double y, double z, int v) { super(l); m_6034_(x, y, z); value = v; }
  public int m_20801_() { return value; }
}
