// Stand-in for Minecraft 1.19.2 (not the real class): furnace recipe
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class SmeltingRecipe extends OneInputRecipe<Container> {
  public SmeltingRecipe(ResourceLocation id, Ingredient in, ItemStack out) { super(id, in, out); }
  public RecipeType<?> m_6671_() { return RecipeType.f_44108_; }
}
