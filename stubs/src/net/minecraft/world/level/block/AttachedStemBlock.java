// Stand-in for Minecraft 1.19.2 (not the real class): an attached stem
package net.minecraft.world.level.block;

public class AttachedStemBlock extends BushBlock {
  public AttachedStemBlock(Properties p) { super(p); }
}
