// Stand-in for Minecraft 1.19.2 (not the real class): random numbers
package net.minecraft.util;

import java.util.*;

public class RandomSource {
  private final Random r = new Random();

  public static RandomSource m_216327_() { return new RandomSource(); }
  public float m_188501_() { return r.nextFloat(); }
  public int m_188503_(int n) { return r.nextInt(n); }
}
