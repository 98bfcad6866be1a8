// Stand-in for Minecraft 1.19.2 (not the real class): a flower
package net.minecraft.world.level.block;

public class FlowerBlock extends BushBlock {
  public FlowerBlock(Properties p) { super(p); }
}
