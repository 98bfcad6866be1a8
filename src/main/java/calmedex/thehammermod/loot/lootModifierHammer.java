/*
 * Swaps a block's normal drops for a hammer recipe's outputs, but only when the breaking tool is
 * an aoeBase item whose tool type is HAMMER. apply() reads the tool and block state from the loot
 * context and looks up a recipe in TheHammerMod.HAMMER_REGISTRY by the block's item. It then rolls
 * each output against its chance. If anything along that path is missing, the generated loot is
 * returned unchanged. codec() returns the codec registered in initLootModifiers.
 */
package calmedex.thehammermod.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initLootModifiers;
import calmedex.thehammermod.items.aoeBase;
import calmedex.thehammermod.recipes.recipeHammer;

/**
 * A hammer breaking a hammer recipe's input drops that recipe's outputs instead, each kept by its
 * chance.
 */
public class lootModifierHammer implements IGlobalLootModifier {
    @Override
    public @NotNull ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        ItemStack tool = context.m_78953_(LootContextParams.f_81463_);
        BlockState state = context.m_78953_(LootContextParams.f_81461_);
        // Plain items and aoeBase tools of any other TOOL_TYPES stop here, so excavators, paxels
        // and the rest never have their drops changed.
        if (tool == null || state == null || !(tool.m_41720_() instanceof aoeBase aoe) || aoe.getToolType() != aoeBase.TOOL_TYPES.HAMMER) return generatedLoot;
        recipeHammer recipe = TheHammerMod.HAMMER_REGISTRY.getRecipe(state.m_60734_().m_5456_());
        if (recipe == null) return generatedLoot;
        // A new list is built, so the block's own drops are dropped entirely; if every roll fails,
        // the block yields nothing.
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (recipeHammer.StackWithChance out : recipe.getOutput()) {
            // Each output rolls on its own against the context's random source, so a recipe with
            // chances 1.0 and 0.25 can yield one or both stacks from a single break.
            if (context.m_230907_().m_188501_() < out.getChance()) loot.add(out.getStack().m_41777_());
        }
        return loot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return initLootModifiers.HAMMER.get();
    }
}
