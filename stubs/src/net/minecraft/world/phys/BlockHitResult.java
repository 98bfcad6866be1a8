// Stand-in for Minecraft 1.19.2 (not the real class): a block and the face entered, or a miss
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final boolean miss;
  private final Direction dir;
  private final BlockPos pos;

  public BlockHitResult(Vec3 v, Direction d, BlockPos p, boolean inside) { this(false, d, p); }
  private BlockHitResult(boolean miss, Direction d, BlockPos p) { this.miss = miss; dir = d; pos = p; }
  public static BlockHitResult m_82426_(Vec3 v, Direction d, BlockPos p) { return new BlockHitResult(true, d, p); }
  public Direction m_82434_() { return dir; }
  public BlockPos m_82425_() { return pos; }
  public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
