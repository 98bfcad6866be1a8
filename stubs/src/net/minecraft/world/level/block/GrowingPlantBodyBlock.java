// Stand-in for Minecraft 1.19.2 (not the real class): a vine body
package net.minecraft.world.level.block;

public class GrowingPlantBodyBlock extends Block {
  public GrowingPlantBodyBlock(Properties p) { super(p); }
}
