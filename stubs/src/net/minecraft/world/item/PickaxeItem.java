// Stand-in for Minecraft 1.19.2 (not the real class): pickaxe
package net.minecraft.world.item;

import net.minecraftforge.common.*;

public class PickaxeItem extends DiggerItem {
  public PickaxeItem(Tier t, int damage, float speed, Properties p) { super(damage, speed, t, tag("mineable/pickaxe"), p); }
  public boolean canPerformAction(ItemStack s, ToolAction a) { return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(a); }
}
