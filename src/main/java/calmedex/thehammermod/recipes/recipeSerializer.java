package calmedex.thehammermod.recipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Base of the mod's recipe serializers; its icon is what its recipes show as their result item.
 */
public abstract class recipeSerializer<T extends recipeSerializable> implements RecipeSerializer<T> {
    public abstract ItemStack getIcon();
}
