/*
 * Rewrites a block's drop list after it has been built, but only when a server player broke the
 * block, based on the enchantments and item type of the tool used. The steps run on one shared
 * list in a fixed order: void, planker, stripper, the extra miner's delight drop, melter and then
 * magnet. Each step sees what the earlier ones left, so reordering them changes the results. The
 * void enchantment short-circuits everything and returns an empty list.
 */
package calmedex.thehammermod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.items.itemHammer;
import calmedex.thehammermod.items.itemPaxel;
import calmedex.thehammermod.items.itemSickle;

@Mixin(Block.class)
public class mixinBlock {
    @Inject(method = "getDrops(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntity;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)Ljava/util/List;",
            at = @At("RETURN"),
            cancellable = true)
    private static void getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack itemStack, CallbackInfoReturnable<List<ItemStack>> cir) {
        // Drops caused by anything other than a server player pass through unchanged.
        if (entity instanceof ServerPlayer player) {
            // With the void enchantment the result is an empty list, and no later step runs, not
            // even the extra miner's delight drop.
            if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_VOID.get(), itemStack) != 0) {
                cir.setReturnValue(new ArrayList<>());
                return;
            }

            // Every later step edits this same list in place, and it is handed back at the end.
            List<ItemStack> itemsOUT = cir.getReturnValue();

            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.LUMBERS_PLANKER.get(), itemStack) > 0) {
                // A 1x1 grid is needed for the recipe lookup; the anonymous menu behind it only
                // returns an empty stack and false from its two overrides.
                CraftingContainer craftingContainer = new CraftingContainer(new AbstractContainerMenu(null, -1) {
                    @NotNull
                    @Override
                    public ItemStack m_7648_(@NotNull Player p_38941_, int p_38942_) {
                        return ItemStack.f_41583_;
                    }

                    @Override
                    public boolean m_6875_(@NotNull Player p_38874_) {
                        return false;
                    }
                }, 1, 1);
                for(int i = 0; i < itemsOUT.size(); i++) {
                    ItemStack stack = itemsOUT.get(i);
                    // Only stacks in the f_13182_ tag are offered to recipe type f_44107_; the
                    // recipe result replaces the whole stack without being scaled by that stack's
                    // count.
                    if(stack.m_204117_(ItemTags.f_13182_)) {
                        craftingContainer.m_6836_(0, stack);
                        // finalI is an effectively final copy of i, so the lambda can write back
                        // to the right slot.
                        int finalI = i; level.m_7465_().m_44015_(RecipeType.f_44107_, craftingContainer, level).ifPresent((recipe) -> {
                            itemsOUT.set(finalI, recipe.m_5874_(craftingContainer));
                        });
                    }
                }
            }

            // Runs after the planker, so it only sees stacks that the planker left in the tag.
            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.LUMBERS_STRIPPER.get(), itemStack) > 0) {
                for(int i = 0; i < itemsOUT.size(); i++) {
                    ItemStack stack = itemsOUT.get(i);
                    if(stack.m_204117_(ItemTags.f_13182_)) {
                        Block block = Block.m_49814_(stack.m_41720_());
                        // The item's block is looked up in its default state; a null result means
                        // there is no stripped form, and the stack stays as it is.
                        BlockState returnState = AxeItem.getAxeStrippingState(block.m_49966_());
                        if(returnState != null) {
                            // The replacement keeps the original count and carries the original's
                            // extra data across when there is any.
                            ItemStack returnStack = new ItemStack(returnState.m_60734_().m_5456_(),stack.m_41613_());
                            if(stack.m_41782_()) returnStack.m_41784_().m_128391_(stack.m_41783_().m_6426_());
                            itemsOUT.set(i,returnStack);
                        }
                    }
                }
            }

            // Hammers and paxels never get the extra drop; any other tool may get one.
            if (!(itemStack.m_41720_() instanceof itemHammer || itemStack.m_41720_() instanceof itemPaxel)) {
                ItemStack returnStack = TheHammerMod.getMinersDelight(itemStack, state);
                // An empty-stack result from getMinersDelight means no bonus, so nothing is added
                // and no sound plays.
                if (returnStack != ItemStack.f_41583_) {
                    itemsOUT.add(returnStack);
                    // Pitch is 1.0 plus 0.2 times the difference of two random draws, so it varies
                    // around 1.0.
                    player.f_19853_.m_5594_(
                            null,
                            player.m_20183_(),
                            SoundEvents.f_11752_,
                            SoundSource.PLAYERS,
                            1.0F,
                            (player.f_19853_.f_46441_.m_188501_() - player.f_19853_.f_46441_.m_188501_()) * 0.2F + 1.0F
                    );
                }
            }

            // Runs after the bonus drop is added, so the melter also processes that bonus stack.
            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MELTER.get(), itemStack) > 0) {
                CraftingContainer crafter = new CraftingContainer(new AbstractContainerMenu(null, -1) {
                    @NotNull
                    @Override
                    public ItemStack m_7648_(@NotNull Player p_38941_, int p_38942_) {
                        return ItemStack.f_41583_;
                    }

                    @Override
                    public boolean m_6875_(@NotNull Player p_38874_) {
                        return false;
                    }
                }, 1, 1);
                // Unlike the planker, this tries every stack and not only tagged ones. Stacks with
                // no matching recipe stay unchanged; a smelted stack keeps one result per item.
                for(int i = 0; i < itemsOUT.size(); i++) {
                    ItemStack stack = itemsOUT.get(i);
                    crafter.m_6836_(0,stack);
                    int finalI = i; level.m_7465_().m_44015_(RecipeType.f_44108_, crafter, level).ifPresent((smelting) -> {
                        ItemStack smelted = smelting.m_5874_(crafter);
                        smelted.m_41764_(smelted.m_41613_() * stack.m_41613_());
                        itemsOUT.set(finalI, smelted);

                    });
                }
            }

            // Sickles are left out of the magnet step. Each stack is offered to the player's
            // inventory, and one sound plays if at least one offer returned true.
            if(!(itemStack.m_41720_() instanceof itemSickle) && EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemStack) > 0) {
                boolean isOK = false;
                for(ItemStack stack : itemsOUT){
                    if(player.m_150109_().m_36054_(stack)) isOK = true;
                }
                if(isOK){
                    player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F);
                }
            }
            // Whatever the list still holds after all the steps becomes the final drop result.
            cir.setReturnValue(itemsOUT);
        }
    }
}
