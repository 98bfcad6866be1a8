// Stand-in for JEI's API (not the real interface): something JEI draws.
package mezz.jei.api.gui.drawable;

public interface IDrawable {}
