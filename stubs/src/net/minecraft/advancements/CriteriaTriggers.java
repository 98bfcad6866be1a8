// Stand-in for Minecraft 1.19.2 (not the real class): advancement triggers (ignored)
package net.minecraft.advancements;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public class CriteriaTriggers {
  public static final ItemUsedOnBlock f_10562_ = new ItemUsedOnBlock();

  public static class ItemUsedOnBlock { public void m_220040_(ServerPlayer p, BlockPos pos, ItemStack s) {} }
}
