// Stand-in for Minecraft 1.19.2 (not the real class): shears
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.*;

public class ShearsItem extends Item {
  public ShearsItem(Properties p) { super(p); }
  /**
   * Real shears also give cobwebs 15 and vines 2.
   */
  public float m_8102_(ItemStack s, BlockState b) { return b.m_60767_() == Material.get("LEAVES") ? 15 : b.m_60767_() == Material.get("WOOL") ? 5 : 1; }
  public boolean canPerformAction(ItemStack s, ToolAction a) { return ToolActions.DEFAULT_SHEARS_ACTIONS.contains(a); }
}
