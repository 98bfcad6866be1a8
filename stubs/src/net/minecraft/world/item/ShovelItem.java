// Stand-in for Minecraft 1.19.2 (not the real class): shovel
package net.minecraft.world.item;

import net.minecraftforge.common.*;

public class ShovelItem extends DiggerItem {
  public ShovelItem(Tier t, float damage, float speed, Properties p) { super(damage, speed, t, tag("mineable/shovel"), p); }
  public boolean canPerformAction(ItemStack s, ToolAction a) { return ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(a); }
}
