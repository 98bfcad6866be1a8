/*
 * Connects the mod to JEI. JEI finds the class through @JeiPlugin and asks it for a unique id. It
 * then registers one HammerRecipeCategory and fills it with every recipe that HAMMER_REGISTRY
 * holds at that time.
 */
package calmedex.thehammermod.compat.JEI;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;

/**
 * Shows the hammer recipes of HAMMER_REGISTRY in their own category.
 */
@JeiPlugin
public class JEIPlugin implements IModPlugin {
    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return new ResourceLocation(TheHammerMod.MOD_ID, "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new HammerRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The list is read when JEI registers recipes, so recipes added to the registry after this
        // call do not appear.
        registration.addRecipes(HammerRecipeCategory.TYPE, TheHammerMod.HAMMER_REGISTRY.getRecipes());
    }
}
