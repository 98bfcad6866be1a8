/*
 * A Forge lumber tool that runs on stored energy instead of durability: breaking, stripping and
 * the durability bar all read one IEnergyStorage taken from the stack's ENERGY capability, which
 * initCapabilities supplies through EnergyProvider with the configured capacity. onBlockStartBreak
 * can walk a same-block column from the hit position, charging per block from a local energy
 * counter and settling the total with the storage once at the end. setDamage turns any damage the
 * game applies into an energy withdrawal. Right-click strip, scrape and wax-off actions, and
 * secondary breaks checked by canBreakBlockSecondary, each require enough energy first.
 */
package calmedex.thehammermod.items;

import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

public class itemLumberEnergy extends itemLumber{


        public itemLumberEnergy(Tier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builder) {
            super(tier, attackDamageIn, attackSpeedIn, builder);
        }

        /**
         * Always true, marking this variant as energy-driven for code that asks.
         */
        @Override
        public boolean isEnergyTool(){
            return true;
        }

        @Override
        public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
            Level world = player.f_19853_;
            BlockState origBlockState = world.m_8055_(pos);

            IEnergyStorage energyStorage = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            // energyLeft starts at the stored amount and each break subtracts from it.
            int energyLeft = energyStorage.getEnergyStored();

            // Records whether any break was paid for; it decides both whether the single-block
            // fallback runs and whether energy is charged.
            boolean shouldBreak = false;
            int power = 0;

            // Extra cost per block, taken from the configuration only when the stack has
            // Enchantments.f_44985_ at level 1 or more; otherwise it adds nothing.
            int silkyplier = 0;
            if(itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0){
                silkyplier = TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get();
            }

            // Column mode needs the player not m_6144_, the stack's "Mode" tag not 1, and a block
            // in BlockTags.f_13106_ or the mushroom stem tag.
            if (!player.m_6144_() && itemStack.m_41784_().m_128451_("Mode") != 1 &&
                    (origBlockState.m_204336_(BlockTags.f_13106_) || origBlockState.m_204336_(TheHammerMod.MUSHROOM_STEMS_TAG))){
                Block block = origBlockState.m_60734_();
                BlockPos currentPos = pos;
                // When m_7500_ is true the cost stays 0, so the energy check below always passes
                // and only a different block ends the column.
                if (!player.m_7500_()){
                    power = (int) Math.ceil(origBlockState.m_60800_(world, pos)); // power needed
                    power = power + silkyplier;
                }
                // Stops at the first block that is not the original Block or the first block it
                // cannot afford; for example with 100 stored and a cost of 3, a column of five
                // matching blocks is all broken, leaving energyLeft at 85.
                while (true){
                    BlockState nextBlockState = world.m_8055_(currentPos);
                    if (nextBlockState.m_60734_() == block) {
                        if (energyLeft - power >= 0) {
                            energyLeft = energyLeft - power;
                            shouldBreak = true;
                            TheHammerMod.onBreak(world, currentPos, player, nextBlockState);
                            currentPos = currentPos.m_7494_();
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            // Fallback for a single block when column mode did not apply or could not afford even
            // its first block; it charges the same per-block cost.
            if (!shouldBreak){
                if (!player.m_7500_()){
                    power = (int) Math.ceil(origBlockState.m_60800_(world, pos));
                    power = power + silkyplier;
                }
                if (energyLeft - power >= 0){
                    energyLeft = energyLeft - power;
                    shouldBreak = true;
                }
                // add custom drop processing
                TheHammerMod.onBreak(world, pos, player, origBlockState);
            }

            // The difference is zero or negative (85 - 100 = -15 in the column example) and is
            // passed to receiveEnergy to withdraw what was spent; the sound plays only when the
            // storage was drained to exactly 0 by this break.
            if (shouldBreak && !player.m_7500_()){
                power = energyLeft - energyStorage.getEnergyStored();
                energyStorage.receiveEnergy(power,false);
                if (energyLeft == 0 && power != 0) {
                    world.m_5594_(null, player.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1, 1);
                }
            }

            // Always true, which under Forge's contract for this hook stops the default break, so
            // blocks only go through the TheHammerMod.onBreak calls above.
            return true;
        }

        @Override
        public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState state) {
            // Lets aoeBase adjust the inherited speed according to the stack's energy.
            return aoeBase.getDestroySpeedEnergy(stack, state, super.m_8102_(stack, state));
        }

        @Override
        public int getMaxDamage(ItemStack stack)
        {
            // Makes the damage scale match the configured energy capacity rather than the tier's
            // durability.
            return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get();
        }

        /**
         * The bar shows whenever the storage is below full, so a fully charged tool hides it.
         */
        public boolean m_142522_(@NotNull ItemStack stack) {
            IEnergyStorage energyStorage = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            return energyStorage.getEnergyStored() < energyStorage.getMaxEnergyStored();
        }

        @Nullable
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
            // Every getCapability(ForgeCapabilities.ENERGY) call in this class reads the provider
            // created here.
            return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
        }

        /**
         * Integer width out of 13: 500 of 1000 stored gives 13 * 500 / 1000 = 6; the min caps it
         * at 13, and a stack without the capability shows 0.
         */
        public int m_142158_(@NotNull ItemStack stack) {
            return stack.getCapability(ForgeCapabilities.ENERGY, null)
                    .map(e -> Math.min(13 * e.getEnergyStored() / e.getMaxEnergyStored(), 13))
                    .orElse(0);
        }

        public int m_142159_(@NotNull ItemStack stack) {
            // The fill fraction divided by 3 goes to Mth.m_14169_ with 1.0 and 1.0, so the input
            // ranges from 0 when empty to about 0.333 when full.
            return stack.getCapability(ForgeCapabilities.ENERGY).map(e -> {
                float f = Math.max(0.0F, (float)e.getEnergyStored() / e.getMaxEnergyStored());
                return Mth.m_14169_(f / 3.0F, 1.0F, 1.0F);
            }).orElse(0);
        }

        /**
         * Refuses any book that carries Enchantments.f_44986_ or Enchantments.f_44962_, whatever
         * other enchantments it has.
         */
        public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
            Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(book);
            return !map.containsKey(Enchantments.f_44986_) && !map.containsKey(Enchantments.f_44962_);
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            // Keeps the same two enchantments off at the table and otherwise defers to the
            // parent's rules.
            return enchantment != Enchantments.f_44986_ && enchantment != Enchantments.f_44962_ && super.canApplyAtEnchantingTable(stack, enchantment);
        }

        // for custom energy units
        public void setDamage(ItemStack stack, int damage){
            // Zero is ignored; any other value is withdrawn as energy by passing -damage to
            // receiveEnergy, and the stack's own damage value is not set.
            if (damage != 0){
                IEnergyStorage energyStorage = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
                if (energyStorage != null) {
                    energyStorage.receiveEnergy(-damage, false);
                }
            }
        }

        public @NotNull InteractionResult m_6225_(UseOnContext context) {
            Level level = context.m_43725_();
            BlockPos blockpos = context.m_8083_();
            BlockState blockstate = level.m_8055_(blockpos);
            ItemStack itemstack = context.m_43722_();

            IEnergyStorage energyStorage = itemstack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            // Cost is the block's m_60800_ value rounded up with a floor of 1, so a value of 2.0
            // costs 2 and 0 still costs 1.
            int usage = Integer.max(1, (int) Math.ceil(blockstate.m_60800_(level, blockpos)));
            if (energyStorage.getEnergyStored() < usage){
                return InteractionResult.PASS;
            }

            // Only one action applies, tried in order: strip, then scrape only if strip found
            // nothing, then wax-off only if neither did.
            Optional<BlockState> stripped = Optional.ofNullable(blockstate.getToolModifiedState(context, ToolActions.AXE_STRIP, false));
            Optional<BlockState> scraped = stripped.isPresent() ? Optional.empty() : Optional.ofNullable(blockstate.getToolModifiedState(context, ToolActions.AXE_SCRAPE, false));
            Optional<BlockState> waxedOff = stripped.isPresent() || scraped.isPresent() ? Optional.empty() : Optional.ofNullable(blockstate.getToolModifiedState(context, ToolActions.AXE_WAX_OFF, false));
            Player player = context.m_43723_();
            Optional<BlockState> modified = Optional.empty();
            if (stripped.isPresent()) {
                level.m_5594_(player, blockpos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
                modified = stripped;
            } else if (scraped.isPresent()) {
                level.m_5594_(player, blockpos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.m_5898_(player, 3005, blockpos, 0);
                modified = scraped;
            } else if (waxedOff.isPresent()) {
                level.m_5594_(player, blockpos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.m_5898_(player, 3004, blockpos, 0);
                modified = waxedOff;
            }

            if (modified.isPresent()) {
                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10562_.m_220040_(serverPlayer, blockpos, itemstack);
                }

                // Applies the change on both sides, and on the client also calls m_107355_ on the
                // Minecraft particle engine with the old state.
                level.m_7731_(blockpos, modified.get(), 11);
                level.m_220407_(GameEvent.f_157792_, blockpos, GameEvent.Context.m_223719_(player, modified.get()));
                if (level.f_46443_) {
                    Minecraft.m_91087_().f_91061_.m_107355_(blockpos, blockstate);
                }

                // Energy is charged only after a change was made, and not when there is no player
                // or m_7500_ is true.
                if (player != null && !player.m_7500_()){
                    energyStorage.receiveEnergy(-usage, false);
                }
                return InteractionResult.m_19078_(level.f_46443_);
            } else {
                return InteractionResult.PASS;
            }
        }

        @Override
        public boolean canBreakBlockSecondary(BlockState blockState, UseOnContext context){

            // Rejects an empty tool before computing the cost, then applies the same minimum-1
            // cost rule as the right-click action before asking the parent.
            IEnergyStorage energyStorage = context.m_43722_().getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            if (energyStorage.getEnergyStored() == 0){
                return false;
            }

            int usage = Integer.max(1, (int) Math.ceil(blockState.m_60800_(context.m_43725_(), context.m_8083_())));
            if (energyStorage.getEnergyStored() < usage){
                return false;
            }

            return super.canBreakBlockSecondary(blockState, context);
        }
    }
