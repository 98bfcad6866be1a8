// Stand-in for Minecraft 1.19.2 (not the real class): a recipe
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Unlike the real interface, no remaining-items or ingredient-list defaults.
 */
public interface Recipe<C extends Container> {
  boolean m_5818_(C c, Level l);
  ItemStack m_5874_(C c);
  boolean m_8004_(int w, int h);
  ItemStack m_8042_();
  ResourceLocation m_6423_();
  RecipeSerializer<?> m_7707_();
  RecipeType<?> m_6671_();
  default boolean m_5598_() { return false; }
}
