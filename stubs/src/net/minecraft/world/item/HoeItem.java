// Stand-in for Minecraft 1.19.2 (not the real class): hoe
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;

/**
 * Lacks the real use-on override, so the hoe itself never tills.
 */
public class HoeItem extends DiggerItem {
  public HoeItem(Tier t, int damage, float speed, Properties p) { super(damage, speed, t, tag("mineable/hoe"), p); }
  public boolean canPerformAction(ItemStack s, ToolAction a) { return ToolActions.DEFAULT_HOE_ACTIONS.contains(a); }
  public static Consumer<UseOnContext> m_150858_(BlockState s) { return c -> c.m_43725_().m_7731_(c.m_8083_(), s, 11); }
}
