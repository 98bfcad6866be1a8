// Stand-in for Minecraft 1.19.2 (not the real class): a side's recipes and the vanilla ones
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class RecipeManager {
  private final List<Recipe<?>> recipes = new ArrayList<>();

  public void replaceRecipes(Collection<Recipe<?>> r) { recipes.clear(); recipes.addAll(r); }
  public Collection<Recipe<?>> m_44051_() { return recipes; }
  @SuppressWarnings("unchecked")
  public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList(); }
  public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C c, Level l) { return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(c, l)).findFirst(); }

  /**
   * Builds a small fixed recipe list from one string; vanilla loads its recipes from data-pack
   * JSON files instead.
   */
  public static List<Recipe<?>> vanillaRecipes() {
    List<Recipe<?>> r = new ArrayList<>();
    for (String s : ("raw_iron,iron_ore>iron_ingot raw_gold,gold_ore>gold_ingot raw_copper,copper_ore>copper_ingot cobblestone>stone sand>glass clay_ball>brick oak_log>charcoal "
        + "coal_ore>coal diamond_ore>diamond emerald_ore>emerald nether_quartz_ore>quartz ancient_debris>netherite_scrap "
        + "oak_log,stripped_oak_log>oak_planks*4 birch_log,stripped_birch_log>birch_planks*4").split(" ")) {
      String[] f = s.split("[>*]");
      Ingredient in = Ingredient.m_43929_(Arrays.stream(f[0].split(",")).map(Items::byId).toArray(ItemLike[]::new));
      ResourceLocation id = new ResourceLocation(f[1] + "_from_" + f[0].replace(',', '_'));
      r.add(f.length > 2 ? new ShapelessRecipe(id, in, new ItemStack(Items.byId(f[1]), Integer.parseInt(f[2]))) : new SmeltingRecipe(id, in, new ItemStack(Items.byId(f[1]))));
    }
    return r;
  }
}
