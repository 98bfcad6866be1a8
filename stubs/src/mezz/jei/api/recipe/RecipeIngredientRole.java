// Stand-in for JEI's API (not the real interface): what a slot's ingredient is to the recipe.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT }
