// Stand-in for Minecraft 1.19.2 (not the real class): game events (ignored)
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public class GameEvent {
  public static final GameEvent f_157792_ = new GameEvent();

  public record Context(Entity sourceEntity, BlockState affectedState) {
    public static Context m_223719_(Entity e, BlockState s) { return new Context(e, s); }
  }
}
