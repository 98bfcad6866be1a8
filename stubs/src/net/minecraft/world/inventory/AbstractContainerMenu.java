// Stand-in for Minecraft 1.19.2 (not the real class): container menu base
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
  protected AbstractContainerMenu(MenuType<?> t, int id) {}
  public abstract ItemStack m_7648_(Player p, int i);
  public abstract boolean m_6875_(Player p);
}
