// Stand-in for Minecraft 1.19.2 (not the real class): crafting grid
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class CraftingContainer implements Container {
  private final ItemStack[] items;

  public CraftingContainer(AbstractContainerMenu m, int w, int h) { items = new ItemStack[w * h]; Arrays.fill(items, ItemStack.f_41583_); }
  public int m_6643_() { return items.length; }
  public ItemStack m_8020_(int i) { return items[i]; }
  /**
   * Does not tell the menu its slots changed, unlike the real setter.
   */
  public void m_6836_(int i, ItemStack s) { items[i] = s; }
}
