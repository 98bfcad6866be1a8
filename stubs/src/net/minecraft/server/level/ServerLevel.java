// Stand-in for Minecraft 1.19.2 (not the real class): the server's level
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
  public ServerLevel(Map<BlockPos, BlockState> blocks) { super(false, blocks); }
}
