// Stand-in for Minecraft 1.19.2 (not the real class): shape query context
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.*;

public interface CollisionContext {
  static CollisionContext m_82750_(Entity e) { return new CollisionContext() {}; }
}
