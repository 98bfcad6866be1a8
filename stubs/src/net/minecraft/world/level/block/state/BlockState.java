// Stand-in for Minecraft 1.19.2 (not the real class): a block with property values
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.common.*;

public class BlockState {
  private final Block block;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block b, Map<Property<?>, Comparable<?>> v) { block = b; values = v; }
  public Block m_60734_() { return block; }
  public Material m_60767_() { return block.properties.material(); }
  public float m_60800_(Level l, BlockPos p) { return block.properties.speed(); }
  public boolean m_60795_() { return block == Blocks.f_50016_; }
  public boolean m_204336_(TagKey<Block> t) { return t.resolve().contains(block.id()); }
  public Map<Property<?>, Comparable<?>> m_61148_() { return values; }
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T m_61143_(Property<T> p) { return (T) values.get(p); }
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) { Map<Property<?>, Comparable<?>> m = new HashMap<>(values); m.put(p, v); return new BlockState(block, m); }
  public VoxelShape m_60651_(Level l, BlockPos p, CollisionContext c) { return new VoxelShape(); }
  public boolean canHarvestBlock(Level l, BlockPos p, Player pl) { return block.canHarvestBlock(this, l, p, pl); }
  /**
   * Always sets air and skips playerWillDestroy; Forge calls playerWillDestroy first and places
   * the fluid's block instead.
   */
  public boolean onDestroyedByPlayer(Level l, BlockPos p, Player pl, boolean willHarvest, FluidState f) { return l.m_7731_(p, Blocks.f_50016_.m_49966_(), 3); }
  public BlockState getToolModifiedState(UseOnContext c, ToolAction a, boolean simulate) { return c.m_43722_().canPerformAction(a) ? Blocks.modified(a.name(), this) : null; }
  public int getExpDrop(Level l, RandomSource r, BlockPos p, int fortune, int silkTouch) { return silkTouch > 0 ? 0 : block.properties.xp(); }
  public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
  public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
}
