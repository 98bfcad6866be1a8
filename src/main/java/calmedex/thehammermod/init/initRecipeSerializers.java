/*
 * Registers the hammer recipe serializer, which turns recipe JSON into recipeHammer objects, on a
 * deferred register.
 */
package calmedex.thehammermod.init;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.recipes.recipeHammer;
import calmedex.thehammermod.recipes.recipeSerializer;

/**
 * Recipe JSON names its serializer by "type": "thehammermod:hammer".
 */
public class initRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "thehammermod");

    /**
     * The id path "hammer" matches the recipe type's path in initRecipeTypes and the JEI
     * category's path.
     */
    public static final RegistryObject<recipeSerializer<recipeHammer>> HAMMER_SERIALIZER = RECIPE_SERIALIZERS.register("hammer", recipeHammer.Serializer::new);
}
