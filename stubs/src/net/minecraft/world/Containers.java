// Stand-in for Minecraft 1.19.2 (not the real class): drops a stack into the level
package net.minecraft.world;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Containers {
  public static void m_18992_(Level l, double x, double y, double z, ItemStack s) { l.m_7967_(new ItemEntity(l, x + .5, y + .5, z + .5, s)); }
}
