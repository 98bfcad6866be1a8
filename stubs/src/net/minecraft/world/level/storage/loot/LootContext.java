// Stand-in for Minecraft 1.19.2 (not the real class): loot context with its parameters
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootContext {
  private final ServerLevel level;
  private final Map<LootContextParam<?>, Object> params;

  public LootContext(ServerLevel l, Map<LootContextParam<?>, Object> p) { level = l; params = p; }
  @SuppressWarnings("unchecked")
  public <T> T m_78953_(LootContextParam<T> p) { return (T) params.get(p); }
  /**
   * Always the level's random here, where the real context keeps its own source.
   */
  public RandomSource m_230907_() { return level.f_46441_; }
  public ServerLevel m_78952_() { return level; }
}
