// Stand-in for Minecraft 1.19.2 (not the real class): crafting-table recipe
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.*;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
  default RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
}
