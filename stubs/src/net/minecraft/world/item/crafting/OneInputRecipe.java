// Stand-in for Minecraft 1.19.2 (not the real class): (stand-in only) one ingredient to one result
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

abstract class OneInputRecipe<C extends Container> implements Recipe<C> {
  private final ResourceLocation id;
  private final Ingredient in;
  private final ItemStack out;

  OneInputRecipe(ResourceLocation id, Ingredient in, ItemStack out) { this.id = id; this.in = in; this.out = out; }

  /**
   * Matches only when exactly one slot in the whole container is filled; vanilla smelting recipes
   * test slot 0 alone.
   */
  public boolean m_5818_(C c, Level l) {
    int n = 0;
    boolean ok = false;
    for (int i = 0; i < c.m_6643_(); i++) if (!c.m_8020_(i).m_41619_()) { n++; ok = in.test(c.m_8020_(i)); }
    return n == 1 && ok;
  }

  public ItemStack m_5874_(C c) { return out.m_41777_(); }
  public boolean m_8004_(int w, int h) { return true; }
  public ItemStack m_8042_() { return out; }
  public ResourceLocation m_6423_() { return id; }
  public RecipeSerializer<?> m_7707_() { return null; }
}
