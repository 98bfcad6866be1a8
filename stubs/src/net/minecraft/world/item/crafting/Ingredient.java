// Stand-in for Minecraft 1.19.2 (not the real class): a set of accepted items
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Ingredient implements Predicate<ItemStack> {
  private final ItemStack[] items;

  private Ingredient(ItemStack[] s) { items = s; }
  public static Ingredient m_43929_(ItemLike... l) { return new Ingredient(Arrays.stream(l).map(ItemStack::new).toArray(ItemStack[]::new)); }
  public boolean test(ItemStack s) { return Arrays.stream(items).anyMatch(i -> !i.m_41619_() && i.m_41720_() == s.m_41720_()); }
}
