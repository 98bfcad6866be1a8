// Stand-in for Minecraft 1.19.2 (not the real class): sugar cane
package net.minecraft.world.level.block;

public class SugarCaneBlock extends Block {
  public SugarCaneBlock(Properties p) { super(p); }
}
