// Stand-in for Minecraft 1.19.2 (not the real class): a plant on the ground
package net.minecraft.world.level.block;

public class BushBlock extends Block {
  public BushBlock(Properties p) { super(p); }
}
