// Stand-in for Minecraft 1.19.2 (not the real class): block materials, looked up by name
package net.minecraft.world.level.material;

import java.util.*;

public final class Material {
  private static final Map<String, Material> ALL = new HashMap<>();
  public static final Material f_76314_ = get("DIRT"), f_76315_ = get("GRASS");

  public static Material get(String name) { return ALL.computeIfAbsent(name, k -> new Material()); }
}
