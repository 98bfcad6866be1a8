// Stand-in for Minecraft 1.19.2 (not the real class): vanilla enchantments
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public class Enchantments {
  public static final Enchantment f_44985_ = reg("silk_touch", 1, EnchantmentCategory.DIGGER), f_44986_ = reg("unbreaking", 3, EnchantmentCategory.BREAKABLE),
      f_44987_ = reg("fortune", 3, EnchantmentCategory.DIGGER), f_44962_ = reg("mending", 1, EnchantmentCategory.BREAKABLE);

  public static void bootstrap() {}

  private static Enchantment reg(String id, int max, EnchantmentCategory c) {
    // All get RARE and the main hand; vanilla silk touch is VERY_RARE, unbreaking UNCOMMON.
    Enchantment e = new Enchantment(Enchantment.Rarity.RARE, c, EquipmentSlot.MAINHAND) { public int m_6586_() { return max; } };
    ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), e);
    return e;
  }
}
