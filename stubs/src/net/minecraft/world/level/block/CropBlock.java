// Stand-in for Minecraft 1.19.2 (not the real class): a crop with an age
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class CropBlock extends BushBlock implements BonemealableBlock {
  public CropBlock(Properties p) { super(p); }
  public boolean m_52307_(BlockState s) { return ripe(s); }
}
