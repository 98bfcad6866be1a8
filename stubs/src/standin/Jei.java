// Stand-in for JEI's runtime (not the real code): finds @JeiPlugin classes, registers them, lays recipes out, asks slot tooltips.
package standin;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class Jei {
    public record Slot(RecipeIngredientRole role, List<ItemStack> stacks, List<IRecipeSlotTooltipCallback> callbacks) implements IRecipeSlotBuilder, IRecipeSlotView {
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) { callbacks.add(callback); return this; }
        public RecipeIngredientRole getRole() { return role; }
        /**
         * Always the first stack, where JEI cycles through the slot's stacks.
         */
        public Optional<ITypedIngredient<?>> getDisplayedIngredient() { return stacks.stream().findFirst().map(s -> (ITypedIngredient<ItemStack>) () -> s); }
    }

    public static final List<IModPlugin> plugins = new ArrayList<>();
    public static final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public static final Map<ResourceLocation, List<Object>> recipes = new HashMap<>();

    public static void load() {
        plugins.clear(); categories.clear(); recipes.clear();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set<Path> roots = new LinkedHashSet<>();
            for (URL u : Collections.list(cl.getResources(""))) roots.add(path(u.toURI()));
            for (URL u : Collections.list(cl.getResources("META-INF/mods.toml"))) roots.add(path(u.toURI()).getParent().getParent());
            Set<String> seen = new HashSet<>();
            for (Path root : roots) try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    // Plugins are found by the annotation descriptor in raw class bytes, not by
                    // Forge's scan data as JEI does.
                    if (!new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains("Lmezz/jei/api/JeiPlugin;")) continue;
                    String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    Class<?> c = Class.forName(name, false, cl);
                    if (c.isAnnotationPresent(JeiPlugin.class) && seen.add(name)) plugins.add((IModPlugin) c.getConstructor().newInstance());
                }
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        Registration r = new Registration();
        plugins.forEach(p -> p.registerCategories(r));
        // Only these two plugin hooks run, while JEI also calls the others, such as catalyst and
        // runtime hooks.
        plugins.forEach(p -> p.registerRecipes(r));
    }

    private static Path path(URI uri) throws Exception {
        if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
        return Path.of(uri);
    }

    @SuppressWarnings("unchecked")
    public static List<Slot> slots(ResourceLocation categoryUid, int recipeIndex) {
        List<Slot> slots = new ArrayList<>();
        ((IRecipeCategory<Object>) categories.get(categoryUid)).setRecipe((role, x, y) -> {
            Slot s = new Slot(role, new ArrayList<>(), new ArrayList<>());
            slots.add(s);
            return s;
        }, recipes.get(categoryUid).get(recipeIndex), new IFocusGroup() {});
        return slots;
    }

    public static List<Component> slotTooltip(ResourceLocation categoryUid, int recipeIndex, int slotIndex) {
        Slot slot = slots(categoryUid, recipeIndex).get(slotIndex);
        List<Component> lines = new ArrayList<>();
        // Callbacks start from an empty list, unlike JEI, which passes the ingredient's own
        // tooltip lines first.
        slot.callbacks().forEach(c -> c.onTooltip(slot, lines));
        return lines;
    }

    private static final class Registration implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
        public void addRecipeCategories(IRecipeCategory<?>... list) { for (IRecipeCategory<?> c : list) categories.put(c.getRecipeType().getUid(), c); }
        public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type.getUid(), k -> new ArrayList<>()).addAll(list); }
        public IJeiHelpers getJeiHelpers() { return this; }
        public IGuiHelper getGuiHelper() { return this; }
        /**
         * Width and height are ignored.
         */
        public IDrawable createBlankDrawable(int width, int height) { return new IDrawable() {}; }
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new IDrawable() {}; }
    }
}
