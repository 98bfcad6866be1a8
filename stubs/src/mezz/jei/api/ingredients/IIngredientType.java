// Stand-in for JEI's API (not the real interface): a kind of ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {}
