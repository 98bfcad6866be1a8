/*
 * Adds drop-chance lines to JEI tooltips for one hammer recipe: for an output slot it takes the
 * ingredient the slot currently shows, keeps each of the recipe's output entries whose stack
 * matches it through ItemStack.m_41746_, and adds one translated line per match with that entry's
 * chance. Input slots get nothing, and two matching entries give two lines.
 */
package calmedex.thehammermod.compat.JEI;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.recipes.recipeHammer;

public class HammerTooltipCallback implements IRecipeSlotTooltipCallback {

    @Nonnull
    private final recipeHammer hammerRecipe;

    public HammerTooltipCallback(@Nonnull recipeHammer hammerRecipe) {
        this.hammerRecipe = hammerRecipe;
    }

    /**
     * The % suffix scales by 100 and keeps at most two decimals, so a chance of 0.125 prints as
     * 12.5% and 0.33333 as 33.33%.
     */
    private static final DecimalFormat PERCENT = new DecimalFormat("#.##%");

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onTooltip(IRecipeSlotView recipeSlotView, @NotNull List<Component> tooltip) {
        if (recipeSlotView.getRole() == RecipeIngredientRole.OUTPUT) {
            // The displayed ingredient is cast to ItemStack, so output slots of this recipe are
            // expected to show item stacks.
            recipeSlotView.getDisplayedIngredient().ifPresent(iTypedIngredient -> hammerRecipe.getOutput().stream()
                    .filter(stackWithChance -> ItemStack.m_41746_((ItemStack) iTypedIngredient.getIngredient(),
                            stackWithChance.getStack()))
                    .forEach(stackWithChance -> tooltip.add(Component.m_237110_("jei.thehammermod.chance",
                            PERCENT.format(stackWithChance.getChance())))));
        }
    }
}
