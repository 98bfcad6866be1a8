// Stand-in for Minecraft 1.19.2 (not the real class): the item of a block
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block b, Properties p) { super(p); block = b; BY_BLOCK.put(b, this); }
  public Block m_40614_() { return block; }
}
