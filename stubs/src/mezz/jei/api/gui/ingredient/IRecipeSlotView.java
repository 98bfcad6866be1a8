// Stand-in for JEI's API (not the real interface): a laid-out slot as seen by callbacks.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotView {
    RecipeIngredientRole getRole();
    Optional<ITypedIngredient<?>> getDisplayedIngredient();
}
