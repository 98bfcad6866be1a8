// Stand-in for Minecraft 1.19.2 (not the real class): a stem
package net.minecraft.world.level.block;

public class StemBlock extends BushBlock implements BonemealableBlock {
  public StemBlock(Properties p) { super(p); }
}
