// Stand-in for Minecraft 1.19.2 (not the real class): recipe type
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;

public interface RecipeType<T extends Recipe<?>> {
  RecipeType<CraftingRecipe> f_44107_ = simple(new ResourceLocation("crafting"));
  RecipeType<SmeltingRecipe> f_44108_ = simple(new ResourceLocation("smelting"));

  /**
   * These types are never registered, unlike vanilla's registry-backed recipe types.
   */
  static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
    return new RecipeType<>() { public String toString() { return id.toString(); } };
  }
}
