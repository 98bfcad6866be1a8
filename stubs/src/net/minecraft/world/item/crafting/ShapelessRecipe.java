// Stand-in for Minecraft 1.19.2 (not the real class): shapeless crafting recipe
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class ShapelessRecipe extends OneInputRecipe<CraftingContainer> implements CraftingRecipe {
  public ShapelessRecipe(ResourceLocation id, Ingredient in, ItemStack out) { super(id, in, out); }
}
