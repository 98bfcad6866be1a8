// Stand-in for JEI's API (not the real interface): the ingredients being looked up (none here).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
