// Stand-in for Minecraft 1.19.2 (not the real class): axe
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;

/**
 * Lacks the real use-on override, so it never strips blocks itself.
 */
public class AxeItem extends DiggerItem {
  public AxeItem(Tier t, float damage, float speed, Properties p) { super(damage, speed, t, tag("mineable/axe"), p); }
  public boolean canPerformAction(ItemStack s, ToolAction a) { return ToolActions.DEFAULT_AXE_ACTIONS.contains(a); }
  public static BlockState getAxeStrippingState(BlockState s) { return Blocks.modified(ToolActions.AXE_STRIP.name(), s); }
}
