// Stand-in for Minecraft 1.19.2 (not the real class): the box of one block
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class AABB {
  private final BlockPos pos;

  public AABB(BlockPos p) { pos = p; }
  public boolean contains(double x, double y, double z) { return pos.equals(new BlockPos(x, y, z)); }
}
