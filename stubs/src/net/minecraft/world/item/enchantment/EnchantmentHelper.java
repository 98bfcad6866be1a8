// Stand-in for Minecraft 1.19.2 (not the real class): enchantment levels from the stack tag
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class EnchantmentHelper {
  /**
   * Reads Enchantments as a compound of id to level; vanilla stores a list of id/lvl compounds.
   */
  public static int getTagEnchantmentLevel(Enchantment e, ItemStack s) {
    ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(e);
    return s.m_41619_() || !s.m_41782_() || id == null ? 0 : s.m_41783_().m_128469_("Enchantments").m_128451_(id.toString());
  }

  public static Map<Enchantment, Integer> m_44831_(ItemStack s) {
    Map<Enchantment, Integer> m = new LinkedHashMap<>();
    CompoundTag t = s.m_41782_() ? s.m_41783_().m_128469_("Enchantments") : new CompoundTag();
    for (String k : t.m_128431_()) m.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(k)), t.m_128451_(k));
    return m;
  }
}
