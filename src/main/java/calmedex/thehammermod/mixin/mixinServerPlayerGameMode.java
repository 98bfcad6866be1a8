/*
 * Takes over a ServerPlayerGameMode block-breaking method and runs its checks in order: the Forge
 * break event, the game-master block guard, the tool's onBlockStartBreak, the m_36187_ check and
 * the m_9295_ branch. Only after all of these does it remove the block, pass a pre-break copy of
 * the tool to the block's drop call, and hand out experience. When that copy carries the magnet
 * enchantment, the event's experience goes straight to the player with a quiet sound; otherwise it
 * goes to m_49805_.
 */
package calmedex.thehammermod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GameMasterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import calmedex.thehammermod.init.initEnchantments;

@Mixin(ServerPlayerGameMode.class)
public abstract class mixinServerPlayerGameMode {
    /**
     * Shadowed fields bind to the level, player and game type of the instance the overwrite runs
     * in.
     */
    @Shadow protected ServerLevel f_9244_;
    @Shadow @Final protected ServerPlayer f_9245_;
    @Shadow private GameType f_9247_;

    @Shadow public abstract boolean m_9295_();

    @Shadow protected abstract boolean removeBlock(BlockPos p_214612_, boolean p_214613_);

    /**
     * Returns false when any check stops the break; both removal branches return true, the last
     * one even when removeBlock reports nothing removed.
     */
    @Overwrite
    public boolean m_9280_(BlockPos p_9282_) {
        BlockState blockstate = this.f_9244_.m_8055_(p_9282_);
        // A result of -1 stops the break here; any other value is kept as the experience handed
        // out at the end.
        int exp = ForgeHooks.onBlockBreakEvent(this.f_9244_, this.f_9247_, this.f_9245_, p_9282_);
        if (exp == -1) {
            return false;
        } else {
            // The block entity is fetched before removal, so the drop call can still receive it
            // after the block is gone.
            BlockEntity blockentity = this.f_9244_.m_7702_(p_9282_);
            Block block = blockstate.m_60734_();
            // A game-master block is refused for a player failing m_36337_, and m_7260_ is passed
            // the unchanged state with flag 3.
            if (block instanceof GameMasterBlock && !this.f_9245_.m_36337_()) {
                this.f_9244_.m_7260_(p_9282_, blockstate, blockstate, 3);
                return false;
            } else if (this.f_9245_.m_21205_().onBlockStartBreak(p_9282_, f_9245_)) {
                return false;
            } else if (this.f_9245_.m_36187_(this.f_9244_, p_9282_, this.f_9247_)) {
                return false;
            } else if (this.m_9295_()) {
                // This branch removes the block with false and returns before any drop or
                // experience handling.
                this.removeBlock(p_9282_, false);
                return true;
            } else {
                ItemStack itemstack = this.f_9245_.m_21205_();
                // The copy keeps the tool as it was before m_41686_. The destroy event, the drop
                // call and the magnet check get this copy even if the held stack changes.
                ItemStack itemstackCopy = itemstack.m_41777_();
                // Harvestability is checked before m_41686_ can change the held stack.
                boolean canHarvest = blockstate.canHarvestBlock(this.f_9244_, p_9282_, this.f_9245_);
                itemstack.m_41686_(this.f_9244_, blockstate, p_9282_, this.f_9245_);
                // The destroy event fires only when the stack became empty during this break, not
                // when it was already empty.
                if (itemstack.m_41619_() && !itemstackCopy.m_41619_())
                    ForgeEventFactory.onPlayerDestroyItem(this.f_9245_, itemstackCopy, InteractionHand.MAIN_HAND);

                boolean removed = removeBlock(p_9282_, canHarvest);
                // Drops come only from a block that was both removed and harvestable.
                if (removed && canHarvest) {
                    block.m_6240_(this.f_9244_, this.f_9245_, p_9282_, blockstate, blockentity, itemstackCopy);
                }

                // with the magnet enchantment the experience goes straight to the player instead of dropping as orbs
                if (removed && exp > 0) {
                    // The enchantment is read from the copy, so a tool that broke on this block
                    // still counts.
                    if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemstackCopy)>0){
                        this.f_9245_.m_6756_(exp);
                        // Pitch is 0.9 plus 0.35 times the difference of two random draws from the
                        // level's random source.
                        this.f_9245_.f_19853_.m_6263_(
                                null, this.f_9245_.m_20185_(), this.f_9245_.m_20186_(), this.f_9245_.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.1F, (f_9244_.f_46441_.m_188501_() - this.f_9244_.f_46441_.m_188501_()) * 0.35F + 0.9F
                        );
                    }else {
                        // Without the magnet, the same exp amount is passed to m_49805_ at the
                        // broken position.
                        blockstate.m_60734_().m_49805_(this.f_9244_, p_9282_, exp);
                    }
                }
                return true;
            }
        }
    }


}
