// Stand-in for Minecraft 1.19.2 (not the real class): a slot container
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
  int m_6643_();
  ItemStack m_8020_(int i);
  void m_6836_(int i, ItemStack s);
}
