/*
 * Holds one hammer recipe: the input item whose block a hammer breaks, and its outputs, each with
 * a drop chance. The first output's stack goes to the base class as the recipe's shown result. The
 * nested Serializer builds recipes from datapack JSON and carries them over the network. It writes
 * the input as a stack, then the output count, then each output's stack and float chance, and
 * reads them back in that same order.
 */
package calmedex.thehammermod.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initRecipeSerializers;
import calmedex.thehammermod.init.initRecipeTypes;

/**
 * A block a hammer crushes (its item) and what it drops instead, each output with its chance.
 * JSON: {"type": "thehammermod:hammer", "input": "<item id>", "output": [{"item": "<item id>",
 * "count": 1, "chance": 1.0}]}, count and chance optional.
 */
public class recipeHammer extends recipeSerializable {
    private final Item input;
    private final List<StackWithChance> output;

    public recipeHammer(ResourceLocation id, Item input, List<StackWithChance> output) {
        // An empty output list falls back to the empty stack, so a recipe with no outputs still
        // builds instead of failing on get(0).
        super(output.isEmpty() ? ItemStack.f_41583_ : output.get(0).getStack(), initRecipeTypes.HAMMER_RECIPE_TYPE.get(), id);
        this.input = input;
        this.output = output;
    }

    public Item getInput() {
        return input;
    }

    public List<StackWithChance> getOutput() {
        return output;
    }

    @Override
    protected recipeSerializer<recipeHammer> getENSerializer() {
        return initRecipeSerializers.HAMMER_SERIALIZER.get();
    }

    /**
     * One output: its stack and the chance it drops, 1.0 = always.
     */
    public static class StackWithChance {
        private final ItemStack stack;
        private final float chance;

        public StackWithChance(ItemStack stack, float chance) {
            this.stack = stack;
            this.chance = chance;
        }

        public ItemStack getStack() {
            return stack;
        }

        public float getChance() {
            return chance;
        }
    }

    public static class Serializer extends recipeSerializer<recipeHammer> {
        @Override
        public ItemStack getIcon() {
            return new ItemStack(initItems.HAMMER_IRON.get());
        }

        @Override
        public @NotNull recipeHammer m_6729_(@NotNull ResourceLocation id, JsonObject json) {
            List<StackWithChance> output = new ArrayList<>();
            // An empty "output" array gives a recipe with no outputs, which the loot modifier
            // turns into no drops at all.
            for (JsonElement element : json.getAsJsonArray("output")) {
                JsonObject o = element.getAsJsonObject();
                // count defaults to 1 and chance to 1.0, so an entry holding only "item":
                // "minecraft:gravel" drops one gravel every time.
                output.add(new StackWithChance(new ItemStack(item(o.get("item").getAsString()), o.has("count") ? o.get("count").getAsInt() : 1),
                        o.has("chance") ? o.get("chance").getAsFloat() : 1.0F));
            }
            return new recipeHammer(id, item(json.get("input").getAsString()), output);
        }

        private static Item item(String id) {
            return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        }

        @Override
        public recipeHammer m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buf) {
            // The input arrives as a one-item stack because the write side wraps it that way; only
            // its item is kept.
            Item input = buf.m_130267_().m_41720_();
            List<StackWithChance> output = new ArrayList<>();
            // The loop counts down from the count written by the write side, so it reads exactly
            // that many stack-and-chance pairs; a count of zero gives an empty list.
            for (int i = buf.m_130242_(); i > 0; i--) {
                output.add(new StackWithChance(buf.m_130267_(), buf.readFloat()));
            }
            return new recipeHammer(id, input, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, recipeHammer recipe) {
            buf.m_130055_(new ItemStack(recipe.input));
            buf.m_130130_(recipe.output.size());
            for (StackWithChance out : recipe.output) {
                buf.m_130055_(out.stack);
                buf.writeFloat(out.chance);
            }
        }
    }
}
