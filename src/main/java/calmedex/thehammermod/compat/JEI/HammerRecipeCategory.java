/*
 * Lays out one hammer recipe for JEI. The category is built once from the GUI helper with a blank
 * background and an iron-hammer icon. JEI then calls setRecipe for each recipe registered under
 * TYPE. setRecipe places the input on the left and the outputs in a row to its right.
 */
package calmedex.thehammermod.compat.JEI;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.recipes.recipeHammer;

/**
 * The input slot, then one output slot per output, each telling its drop chance.
 */
public class HammerRecipeCategory implements IRecipeCategory<recipeHammer> {
    /**
     * JEIPlugin adds the recipes under this same TYPE, which is what ties them to this category.
     */
    public static final RecipeType<recipeHammer> TYPE = new RecipeType<>(new ResourceLocation(TheHammerMod.MOD_ID, "hammer"), recipeHammer.class);
    private final IDrawable background;
    private final IDrawable icon;

    public HammerRecipeCategory(IGuiHelper guiHelper) {
        // The panel is 162 wide and 26 high. With the first output at x 37 and a step of 18, six
        // outputs fit: the sixth ends at 127 + 18 = 145, while a seventh would end at 163.
        background = guiHelper.createBlankDrawable(162, 26);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(initItems.HAMMER_IRON.get()));
    }

    @Override
    public @NotNull RecipeType<recipeHammer> getRecipeType() {
        return TYPE;
    }

    @Override
    public @NotNull Component getTitle() {
        // The title is a translation key, so its text comes from the language files.
        return Component.m_237115_("jei.thehammermod.hammer");
    }

    @Override
    public @NotNull IDrawable getBackground() {
        return background;
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, recipeHammer recipe, @NotNull IFocusGroup focuses) {
        // The input becomes a one-item stack at (1, 5), whatever count the recipe holds.
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 5).addItemStack(new ItemStack(recipe.getInput()));
        int x = 37;
        for (recipeHammer.StackWithChance out : recipe.getOutput()) {
            // Each output slot gets its own callback, but every callback is given the whole recipe
            // rather than the one output it shows.
            builder.addSlot(RecipeIngredientRole.OUTPUT, x, 5).addItemStack(out.getStack()).addTooltipCallback(new HammerTooltipCallback(recipe));
            x += 18;
        }
    }
}
