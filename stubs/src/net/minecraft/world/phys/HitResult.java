// Stand-in for Minecraft 1.19.2 (not the real class): ray cast result
package net.minecraft.world.phys;

public abstract class HitResult {
  public abstract Type m_6662_();

  public enum Type { MISS, BLOCK }
}
