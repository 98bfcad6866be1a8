/*
 * Registers the "hammer" recipe type that recipeHammer recipes are filed under.
 */
package calmedex.thehammermod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.recipes.recipeHammer;

public class initRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "thehammermod");

    /**
     * RecipeType.simple gives a type whose string form is "thehammermod:hammer", the same id as
     * the registry entry.
     */
    public static final RegistryObject<RecipeType<recipeHammer>> HAMMER_RECIPE_TYPE = RECIPE_TYPES.register("hammer", () -> RecipeType.simple(new ResourceLocation("thehammermod", "hammer")));
}
