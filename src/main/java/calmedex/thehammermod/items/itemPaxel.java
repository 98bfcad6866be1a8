/*
 * A combined pickaxe, axe, shovel and hoe that mines blocks in the mod's mineable/paxel tag and
 * accepts every default action of those four tools. Block breaking goes to
 * aoeBase.blockStartBreak, which consults canBreakBlock to decide which neighbouring blocks may
 * join the original. Right-clicks go from m_6225_ to onRightClick, which tries the shovel actions
 * (only with no player or a player who is m_6144_, on any face but DOWN), then tilling, then the
 * axe actions, stopping at the first that changes the block. m_6225_ charges 1 durability only
 * when onRightClick reports a change.
 */
package calmedex.thehammermod.items;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;

public class itemPaxel extends DiggerItem implements aoeBase{
    /**
     * Block tag under the thehammermod namespace that the constructor hands to DiggerItem as the
     * set of blocks this tool mines.
     */
    public static final TagKey<Block> MINEABLE_PAXEL = BlockTags.create(new ResourceLocation("thehammermod","mineable/paxel"));

    public itemPaxel(Tier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        // The builder is placed in TheHammerMod.TAB before being passed on.
        super(attackDamageIn, attackSpeedIn, tier, MINEABLE_PAXEL, builder.m_41491_(TheHammerMod.TAB));
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // True for an action in any of the four default sets, so Forge checks treat the tool as
        // each of those tools.
        return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction);
    }

    @Override public aoeBase.TOOL_TYPES getToolType(){
        return aoeBase.TOOL_TYPES.PAXEL;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level world, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        // The tooltip comes entirely from aoeBase; the level and flag are not used.
        aoeBase.getHoverText(stack, tooltip);
    }

    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        return blockStartBreak(itemStack, pos, player);
    }

    @Override
    public boolean canBreakBlock(Level world, BlockPos currentPos, @NotNull BlockState blockStateCurrent, BlockState blockStateOriginal, float digSpeedOriginal) {
        float digSpeedCurrent = blockStateCurrent.m_60800_(world, currentPos);
        // A neighbour is allowed when its m_60800_ value is non-negative and either equals the
        // original's or is at most three times it: with an original of 1.5, 4.5 passes and 5.0
        // fails; with an original of 0, only another 0 passes, since any positive value divided by
        // 0 is infinity.
        return digSpeedCurrent >= 0 && (digSpeedCurrent == digSpeedOriginal || (digSpeedCurrent/digSpeedOriginal) <= 3);
    }

    public @NotNull InteractionResult m_6225_(UseOnContext useOnContext) {
        BlockState blockstate = useOnContext.m_43725_().m_8055_(useOnContext.m_8083_());

        if (onRightClick(useOnContext, blockstate)){
            if(useOnContext.m_43723_() != null) {
                // Durability is only charged when a player is present, and the callback given to
                // m_41622_ passes the hand from the context to that player.
                useOnContext.m_43722_().m_41622_(1, useOnContext.m_43723_(), p -> p.m_21190_(useOnContext.m_43724_()));
            }
            if (useOnContext.m_43725_().f_46443_) {
                // On the client, calls m_107355_ on the Minecraft particle engine with the state
                // from before the change.
                Minecraft.m_91087_().f_91061_.m_107355_(useOnContext.m_8083_(), blockstate);
            }

            return InteractionResult.m_19078_(useOnContext.m_43725_().f_46443_);
        } else {
            return InteractionResult.PASS;
        }
    }

    public boolean onRightClick(UseOnContext context, BlockState blockState){
        Level level = context.m_43725_();
        BlockPos blockPos = context.m_8083_();
        Player player = context.m_43723_();

        // Shovel actions take priority only in this case; otherwise a normal right-click goes
        // straight to tilling and the axe actions.
        if ((player == null || player.m_6144_()) && context.m_43719_() != Direction.DOWN) {
            // shovel section
            BlockState flattened = blockState.getToolModifiedState(context, ToolActions.SHOVEL_FLATTEN, false);
            BlockState newState = null;
            // Flattening also requires m_46859_ to be true for the position from
            // blockPos.m_7494_(); failing that, a block whose f_51227_ property is true is handled
            // as a campfire and set back to false.
            if (flattened != null && level.m_46859_(blockPos.m_7494_())) {
                level.m_5594_(player, blockPos, SoundEvents.f_12406_, SoundSource.BLOCKS, 1.0F, 1.0F);
                newState = flattened;
            } else if (blockState.m_60734_() instanceof CampfireBlock && blockState.m_61143_(CampfireBlock.f_51227_)) {
                if (!level.m_5776_()) {
                    level.m_5898_(null, 1009, blockPos, 0);
                }

                CampfireBlock.m_152749_(context.m_43723_(), level, blockPos, blockState);
                newState = blockState.m_61124_(CampfireBlock.f_51227_, false);
            }

            if (newState != null) {
                // The new state is set only when f_46443_ is false, but the method still returns
                // true on both sides so m_6225_ takes the success path.
                if (!level.f_46443_) {
                    level.m_7731_(blockPos, newState, 11);
                    level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223719_(player, newState));
                }

                return true;
            }
        }

        // hoe section
        BlockState tilled = blockState.getToolModifiedState(context, ToolActions.HOE_TILL, false);
        // The predicate always accepts, so tilling happens whenever HOE_TILL yields a state; the
        // consumer from HoeItem.m_150858_ runs only when m_5776_ is false, while the sound plays
        // on both sides.
        Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> pair = tilled == null ? null : Pair.of((Predicate<UseOnContext>) (ctx) -> {
            return true;
        }, HoeItem.m_150858_(tilled));
        if (pair != null && pair.getFirst().test(context)) {
            level.m_5594_(player, blockPos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (!level.m_5776_()) {
                pair.getSecond().accept(context);
            }
            return true;
        }

        // axe section
        Optional<BlockState> stripped = Optional.ofNullable(blockState.getToolModifiedState(context, ToolActions.AXE_STRIP, false));
        // Tried in the same order as the shovel and hoe sections above: strip first, scrape only
        // if strip gave nothing, wax-off only if neither did.
        Optional<BlockState> scraped = stripped.isPresent() ? Optional.empty() : Optional.ofNullable(blockState.getToolModifiedState(context, ToolActions.AXE_SCRAPE, false));
        Optional<BlockState> waxedOff = stripped.isPresent() || scraped.isPresent() ? Optional.empty() : Optional.ofNullable(blockState.getToolModifiedState(context, ToolActions.AXE_WAX_OFF, false));
        Optional<BlockState> modified = Optional.empty();
        if (stripped.isPresent()) {
            level.m_5594_(player, blockPos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
            modified = stripped;
        } else if (scraped.isPresent()) {
            level.m_5594_(player, blockPos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3005, blockPos, 0);
            modified = scraped;
        } else if (waxedOff.isPresent()) {
            level.m_5594_(player, blockPos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3004, blockPos, 0);
            modified = waxedOff;
        }

        if (modified.isPresent()) {
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10562_.m_220040_(serverPlayer, blockPos, context.m_43722_());
            }

            level.m_7731_(blockPos, modified.get(), 11);
            level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223719_(player, modified.get()));

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Always false, so changes to the held stack, such as the durability charged in m_6225_,
        // do not replay the re-equip animation.
        return false;
    }
}
