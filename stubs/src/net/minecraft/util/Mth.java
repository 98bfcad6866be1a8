// Stand-in for Minecraft 1.19.2 (not the real class): maths helpers
package net.minecraft.util;

public class Mth {
  /**
   * Uses exact Math.sin and Math.cos, where the real helpers read a lookup table.
   */
  public static float m_14031_(float f) { return (float) Math.sin(f); }
  public static float m_14089_(float f) { return (float) Math.cos(f); }
  public static int m_14040_(int i) { return Math.abs(i); }

  public static int m_14169_(float h, float s, float v) {
    int i = (int) (h * 6) % 6;
    float f = h * 6 - (int) (h * 6), p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
    return c(new float[]{v, q, p, p, t, v}[i]) << 16 | c(new float[]{t, v, v, q, p, p}[i]) << 8 | c(new float[]{p, p, t, v, v, q}[i]);
  }

  private static int c(float f) { return Math.max(0, Math.min(255, (int) (f * 255))); }
}
