// Stand-in for Minecraft 1.19.2 (not the real class): nether wart with an age
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class NetherWartBlock extends BushBlock {
  public NetherWartBlock(Properties p) { super(p); }
  public boolean m_6724_(BlockState s) { return !ripe(s); }
}
