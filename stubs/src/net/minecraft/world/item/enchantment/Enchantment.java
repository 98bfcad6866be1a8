// Stand-in for Minecraft 1.19.2 (not the real class): an enchantment
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Enchantment {
  private final EnchantmentCategory category;

  /**
   * Rarity and slots are dropped here; vanilla keeps both.
   */
  public Enchantment(Rarity r, EnchantmentCategory c, EquipmentSlot... slots) { category = c; }
  public int m_6586_() { return 1; }
  public boolean m_6081_(ItemStack s) { return category.m_7454_(s.m_41720_()); }
  public boolean canApplyAtEnchantingTable(ItemStack s) { return m_6081_(s); }

  public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
