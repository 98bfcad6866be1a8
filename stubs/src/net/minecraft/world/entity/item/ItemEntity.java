// Stand-in for Minecraft 1.19.2 (not the real class): a dropped stack in the level
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
  private final ItemStack item;

  public ItemEntity(Level l, double x, double y, double z, ItemStack s) { super(l); m_6034_(x, y, z); item = s; }
  public ItemStack m_32055_() { return item; }
}
