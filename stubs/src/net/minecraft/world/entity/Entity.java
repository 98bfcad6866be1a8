// Stand-in for Minecraft 1.19.2 (not the real class): an entity (level, position, rotation, sneaking)
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
  public Level f_19853_;
  private final RandomSource random = RandomSource.m_216327_();
  private double x, y, z;
  private float yRot, xRot;
  private boolean shift;

  public Entity(Level l) { f_19853_ = l; }
  public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public void m_146922_(float f) { yRot = f; }
  public void m_146926_(float f) { xRot = f; }
  public void m_20260_(boolean b) { shift = b; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }
  public int m_146904_() { return (int) Math.floor(y); }
  public BlockPos m_20183_() { return new BlockPos(x, y, z); }
  /**
   * Eye height is fixed at 1.62, even when sneaking.
   */
  public Vec3 m_146892_() { return new Vec3(x, y + 1.62, z); }
  public float m_146908_() { return yRot; }
  public float m_146909_() { return xRot; }
  public boolean m_6144_() { return shift; }
  public Direction m_6350_() { return Direction.fromYRot(yRot); }
  public RandomSource m_217043_() { return random; }
  /**
   * Only records the sound in the level's list, ignoring volume and pitch, instead of playing it.
   */
  public void m_5496_(SoundEvent s, float v, float p) { f_19853_.sounds.add(s); }
}
