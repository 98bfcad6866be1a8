// Stand-in for JEI's API (not the real interface): an ingredient shown in a slot.
package mezz.jei.api.ingredients;

public interface ITypedIngredient<T> {
    T getIngredient();
}
