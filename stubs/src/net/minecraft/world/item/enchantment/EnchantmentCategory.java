// Stand-in for Minecraft 1.19.2 (not the real class): which items an enchantment fits
package net.minecraft.world.item.enchantment;

import java.util.function.*;
import net.minecraft.world.item.*;

public class EnchantmentCategory {
  public static final EnchantmentCategory DIGGER = create("DIGGER", i -> i instanceof DiggerItem), BREAKABLE = create("BREAKABLE", Item::m_41465_);
  private final Predicate<Item> fits;

  private EnchantmentCategory(Predicate<Item> p) { fits = p; }
  public static EnchantmentCategory create(String name, Predicate<Item> p) { return new EnchantmentCategory(p); }
  public boolean m_7454_(Item i) { return fits.test(i); }
}
