// Stand-in for Minecraft 1.19.2 (not the real class): blocks by position, entities, sounds, recipes, ray cast
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Level {
  public final boolean f_46443_;
  public final RandomSource f_46441_ = RandomSource.m_216327_();
  public final List<Entity> entities = new ArrayList<>();
  public final List<SoundEvent> sounds = new ArrayList<>();
  public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final Map<BlockPos, BlockState> blocks;
  private RecipeManager recipes = new RecipeManager();

  protected Level(boolean clientSide, Map<BlockPos, BlockState> blocks) { f_46443_ = clientSide; this.blocks = blocks; }
  public void setRecipeManager(RecipeManager r) { recipes = r; }
  public RecipeManager m_7465_() { return recipes; }
  public boolean m_5776_() { return f_46443_; }
  public BlockState m_8055_(BlockPos p) { BlockState s = blocks.get(p); return s == null ? Blocks.f_50016_.m_49966_() : s; }
  public boolean m_46859_(BlockPos p) { return m_8055_(p).m_60795_(); }
  public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
  public FluidState m_6425_(BlockPos p) { return new FluidState(); }

  /**
   * Flags are ignored, so no neighbour updates or client sync happen as in vanilla; the block
   * entity goes whenever the block type changes.
   */
  public boolean m_7731_(BlockPos p, BlockState s, int flags) {
    BlockState old = m_8055_(p);
    if (s.m_60795_()) blocks.remove(p); else blocks.put(p, s);
    if (old.m_60734_() != s.m_60734_()) blockEntities.remove(p);
    return !old.equals(s);
  }

  public boolean m_7967_(Entity e) { return entities.add(e); }
  public <T extends Entity> List<T> m_45976_(Class<T> c, AABB b) { return entities.stream().filter(e -> c.isInstance(e) && b.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())).map(c::cast).toList(); }
  public void m_5594_(Player p, BlockPos pos, SoundEvent s, SoundSource src, float v, float pitch) { sounds.add(s); }
  public void m_6263_(Player p, double x, double y, double z, SoundEvent s, SoundSource src, float v, float pitch) { sounds.add(s); }
  public void m_5898_(Player p, int type, BlockPos pos, int data) {}
  public void m_220407_(GameEvent e, BlockPos pos, GameEvent.Context c) {}
  public void m_7260_(BlockPos p, BlockState o, BlockState n, int flags) {}

  /**
   * Walks the segment cell by cell and stops at the first non-air block, taken as a full cube;
   * vanilla tests each block's outline shape and the context's fluid mode.
   */
  public BlockHitResult m_45547_(ClipContext c) {
    double[] a = {c.from.f_82479_, c.from.f_82480_, c.from.f_82481_}, d = {c.to.f_82479_ - a[0], c.to.f_82480_ - a[1], c.to.f_82481_ - a[2]}, tMax = new double[3], tDelta = new double[3];
    int[] p = new int[3], step = new int[3];
    for (int i = 0; i < 3; i++) {
      p[i] = (int) Math.floor(a[i]);
      step[i] = d[i] > 0 ? 1 : -1;
      tDelta[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[i]);
      tMax[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : (d[i] > 0 ? p[i] + 1 - a[i] : a[i] - p[i]) * tDelta[i];
    }
    Direction face = Direction.nearest(-d[0], -d[1], -d[2]);
    for (double t = 0; t <= 1; ) {
      BlockPos pos = new BlockPos(p[0], p[1], p[2]);
      if (!m_8055_(pos).m_60795_()) return new BlockHitResult(new Vec3(a[0] + d[0] * t, a[1] + d[1] * t, a[2] + d[2] * t), face, pos, false);
      int i = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
      t = tMax[i];
      tMax[i] += tDelta[i];
      p[i] += step[i];
      face = Direction.nearest(i == 0 ? -step[0] : 0, i == 1 ? -step[1] : 0, i == 2 ? -step[2] : 0);
    }
    return BlockHitResult.m_82426_(c.to, Direction.nearest(-d[0], -d[1], -d[2]), new BlockPos(c.to.f_82479_, c.to.f_82480_, c.to.f_82481_));
  }
}
