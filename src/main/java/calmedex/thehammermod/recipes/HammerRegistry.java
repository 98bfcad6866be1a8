package calmedex.thehammermod.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

/**
 * The loaded hammer recipes by input item; a later recipe for the same input replaces the earlier.
 */
public class HammerRegistry {
    private final Map<Item, recipeHammer> recipes = new LinkedHashMap<>();

    public void setRecipes(Collection<recipeHammer> list) {
        list.forEach(recipe -> recipes.put(recipe.getInput(), recipe));
    }

    public void clearRecipes() {
        recipes.clear();
    }

    public @Nullable recipeHammer getRecipe(Item input) {
        return recipes.get(input);
    }

    public List<recipeHammer> getRecipes() {
        return new ArrayList<>(recipes.values());
    }
}
