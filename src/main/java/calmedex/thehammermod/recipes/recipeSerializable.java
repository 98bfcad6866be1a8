/*
 * An abstract base recipe over a Container that keeps an output stack, a recipe type and an id
 * given at construction, and returns them from its overrides. Its two matching methods, m_8004_
 * and m_5818_, always return false, so nothing matches through this base alone, while m_5598_
 * always returns true. Subclasses supply the serializer through getENSerializer, which both
 * m_7707_ and m_8042_ call.
 */
package calmedex.thehammermod.recipes;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

@SuppressWarnings("unused")
public abstract class recipeSerializable implements Recipe<Container>
{
    protected final @Nonnull
    ResourceLocation id;
    protected final @Nullable ItemStack outputDummy;
    protected final @Nonnull RecipeType<?> type;

    protected recipeSerializable(@Nullable ItemStack outputDummy, @Nonnull RecipeType<?> type, @Nonnull ResourceLocation id)
    {
        this.outputDummy = outputDummy;
        this.type = type;
        this.id = id;
    }

    @Override
    public boolean m_8004_(int width, int height)
    {
        return false;
    }

    @Override
    public @Nonnull ItemStack m_5874_(@Nonnull Container inv)
    {
        // The container is ignored, so every call returns the same stored stack.
        return this.outputDummy;
    }

    @Override
    public @Nonnull ItemStack m_8042_()
    {
        // The icon comes from the subclass's serializer rather than from a field here.
        return this.getENSerializer().getIcon();
    }

    @Override
    public @Nonnull ResourceLocation m_6423_()
    {
        return this.id;
    }

    @Override
    public @Nonnull RecipeSerializer<?> m_7707_()
    {
        return this.getENSerializer();
    }

    @Override
    public @Nonnull RecipeType<?> m_6671_()
    {
        return this.type;
    }

    @Override
    public boolean m_5598_()
    {
        return true;
    }

    @Override
    public boolean m_5818_(@Nonnull Container inv, @Nonnull Level worldIn)
    {
        return false;
    }

    /**
     * Invoked again on every m_8042_ and m_7707_ call; nothing here caches its result.
     */
    protected abstract recipeSerializer<? extends recipeSerializable> getENSerializer();
}
