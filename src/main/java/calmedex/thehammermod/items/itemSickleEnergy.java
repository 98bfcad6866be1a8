/*
 * An energy-powered sickle whose use drains a stored energy capability in place of durability.
 * When the first block is a grass type, onBlockStartBreak builds a square of positions around it
 * and passes each to tryBreakEnergy, which prices a block by its m_60800_ value plus a silk price.
 * It breaks the block only if the block matches and the remaining budget covers the price. Energy
 * is taken once at the end. Tilling, entity use, mining speed and the bar all read the same ENERGY
 * capability that initCapabilities installs through EnergyProvider.
 */
package calmedex.thehammermod.items;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

public class itemSickleEnergy extends itemSickle {
    public itemSickleEnergy(Tier tier,int attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props);
    }
    @Override
    public boolean isEnergyTool(){return true;}
    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos originalPos, Player playerIn) {
        Level level = playerIn.f_19853_;BlockState originalState = level.m_8055_(originalPos);
        int grassType = aoeBase.getGrassType(originalState);
        // A grass type of zero hands the whole break to blockStartBreakEnergy. A negative type
        // falls through, and tryBreakEnergy rejects it because it requires grassType > 0.
        if(grassType==0)return blockStartBreakEnergy(itemStack, originalPos, playerIn);
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        int energyLeft = energy.getEnergyStored();
        Direction sideHit = m_41435_(level, playerIn, ClipContext.Fluid.NONE).m_82434_();
        int x = 0, y = 0, n = 1, aoeSize = TheHammerMod.getAOEModeSize(itemStack), offset = 0;
        // Not sneaking gives a side of 2*aoeSize+1. For aoeSize 2 that is n = 25 and offset 1.
        // Because offset is at most aoeSize-1, a shifted square still contains originalPos. With
        // m_6144_ true, n stays 1 and only the first block is tried.
        if(!playerIn.m_6144_()){n += aoeSize * 2; n *= n;offset=aoeSize==0?0:aoeSize-1;}
        List<BlockPos> blocks = new ArrayList<>(); int offsetZ=0,offsetX=0;
        if(sideHit == Direction.UP || sideHit == Direction.DOWN){
            double reach = playerIn.getReachDistance() + 1;
            // The square is shifted by offset along the m_6350_ facing only when the vertical gap
            // yDiff is more than the reach plus one.
            int yDiff = Mth.m_14040_(originalPos.m_123342_() - playerIn.m_146904_());
            if (yDiff > reach) {
                switch(playerIn.m_6350_()){
                    case NORTH:offsetZ=-offset;break;
                    case SOUTH:offsetZ=offset;break;
                    case EAST:offsetX=offset;break;
                    case WEST:offsetX=-offset;break;
                    default:break;
                }
            }
        }
        // This walks a square spiral in the x-z plane starting at the origin. For n=9 the order is
        // (0,0),(1,0),(1,-1),(0,-1),(-1,-1),(-1,0),(-1,1),(0,1),(1,1), each moved by
        // (offsetX, offsetZ).
        for(int i=0;i<n;i++){
            BlockPos targetPos = originalPos.m_7918_(x+offsetX, 0, y+offsetZ);
            blocks.add(targetPos);
            if(Math.abs(x)<=Math.abs(y) && !(x==y && x<0) ) x+=y>=0?1:-1;
            else y+=x>=0?-1:1;
        }
        // With no shift the first block is at index 0. With a shift it sits further into the
        // spiral, which is why the positions after i and then those before i are handled
        // separately.
        int i = blocks.indexOf(originalPos); int cost;
        int silkyPrice = itemStack.getEnchantmentLevel(Enchantments.f_44985_)>0?TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get():0;
        // The first block is tried before any other, so nothing else is broken when it fails.
        if((cost = tryBreakEnergy(blocks.get(i), level, playerIn, itemStack, grassType,silkyPrice,energyLeft))<0)return false;
        energyLeft -= cost;playerIn.m_36346_();
        if(aoeSize!=0){
            for(int k=i+1;k<n;k++){
                cost = tryBreakEnergy(blocks.get(k), level, playerIn, itemStack, grassType,silkyPrice,energyLeft);
                // Failed blocks return -1 and creative-style breaks return 0, so only positive
                // costs lower the running budget passed to later blocks.
                if(cost>0)energyLeft -= cost;
            }
            if(i>0)for(int k=0;k<i;k++){
                cost = tryBreakEnergy(blocks.get(k), level, playerIn, itemStack, grassType,silkyPrice,energyLeft);
                if(cost>0)energyLeft -= cost;
            }
        }
        if(!playerIn.m_7500_()){
            // energyLeft began as the stored energy and dropped by each block's cost, so cost here
            // is zero or negative and the spent amount is passed as a negative value.
            cost = energyLeft - energy.getEnergyStored();
            energy.receiveEnergy(cost,false);
            // The sound plays only when this break both spent energy and left exactly zero.
            if(energyLeft==0 && cost!=0)level.m_5594_(null,playerIn.m_20183_(), SoundEvents.f_12018_,SoundSource.PLAYERS,1,1);
        }
        return true;
    }

    /**
     * Returns the energy price of breaking targetPos, or -1 when the block is not broken. The
     * caller keeps the running total and passes what is left as energyRemain.
     */
    private int tryBreakEnergy(BlockPos targetPos, Level level, Player playerIn, ItemStack itemStack,  int grassType,int silkyPrice,int energyRemain) {
        BlockState targetState = level.m_8055_(targetPos);
        int targetGrass = aoeBase.getGrassType(targetState);
        // Only blocks of the same grass type as the first block qualify. For example, type 2 never
        // takes blocks of type 1 from the square.
        boolean isOK = grassType>0 && targetGrass==grassType;
        isOK = isOK && targetState.m_60734_().canHarvestBlock(targetState,level, targetPos, playerIn);
        int cost = 0;
        // When m_7500_ is true, no price is computed and no energy check is made, so the block
        // costs 0.
        if (!playerIn.m_7500_()) {
            float destroySpeed = targetState.m_60800_(level, targetPos);
            // A negative destroySpeed rejects the block outright.
            if (destroySpeed < 0) return -1;
            // The cost is ceil(destroySpeed) with a minimum of 1, plus silkyPrice. For example,
            // destroySpeed 1.5 with silkyPrice 3 costs 5.
            cost = Integer.max(1, (int) Math.ceil(destroySpeed));
            cost += silkyPrice;
            // The block is accepted only if the whole price fits. With energyRemain 4 and cost 5
            // it returns -1 and breaks nothing.
            isOK = isOK && energyRemain-cost>=0;
        }
        if(isOK){breakBlock(level,playerIn,targetPos,targetState,itemStack,targetGrass);return cost;}
        else return -1;
    }
    @Override
    public boolean canBreakBlockSecondary(BlockState blockState, UseOnContext useOnContext){
        IEnergyStorage energy = useOnContext.m_43722_().getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if (energy.getEnergyStored() == 0) return false;
        int cost = Integer.max(1, (int) Math.ceil(blockState.m_60800_(useOnContext.m_43725_(), useOnContext.m_8083_())));
        if (energy.getEnergyStored() < cost) return false;
        return super.canBreakBlockSecondary(blockState,useOnContext);
    }
    @Override
    public float m_8102_(@NotNull ItemStack itemStack, @NotNull BlockState blockState) {
        // A negative grass type gives a speed of zero regardless of energy.
        if(aoeBase.getGrassType(blockState)<0)return 0;
        // Hardness is read with a null level and position here, unlike the other pricing paths.
        int requiredEnergy = Integer.max(1, (int) Math.ceil(blockState.m_60800_(null, null)));
        float destroySpeed = super.m_8102_(itemStack, blockState);IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if(itemStack.getEnchantmentLevel(Enchantments.f_44985_)>0)requiredEnergy+= TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get();
        // Returns zero speed when the stored energy is below the price including the silk price,
        // so the block cannot be mined without enough charge.
        return energy.getEnergyStored() < requiredEnergy? 0.0F:destroySpeed;
    }
    @Override
    public int getMaxDamage(ItemStack itemStack) {return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get();}
    @Override
    public boolean m_142522_(@NotNull ItemStack itemStack) {
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // Shows the bar whenever the tool is not fully charged.
        return energy.getEnergyStored() < energy.getMaxEnergyStored();}
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack itemStack, @Nullable CompoundTag nbt) {
        return new EnergyProvider(itemStack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }
    @Override
    public int m_142158_(@NotNull ItemStack itemStack) {
        // Width scales stored energy onto 0..13 using integer division. For example, 500 of 1000
        // gives 6500/1000 = 6.
        return itemStack.getCapability(ForgeCapabilities.ENERGY, null).map(storage-> Math.min((13 * storage.getEnergyStored()) / storage.getMaxEnergyStored(), 13)).orElse(0);}
    @Override
    public int m_142159_(@NotNull ItemStack itemStack) {
        // The fraction stored/max is divided by 3 and passed with 1 and 1 to Mth.m_14169_. A full
        // tool passes 1/3 and an empty one 0.
        return itemStack.getCapability(ForgeCapabilities.ENERGY).map(storage-> Mth.m_14169_(Math.max(0.0f, (float)storage.getEnergyStored()/ storage.getMaxEnergyStored()) / 3.0F, 1.0F, 1.0F)).orElse(0);
    }
    @Override
    public boolean isBookEnchantable(ItemStack itemStack, ItemStack book) {
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(book);
        // Books carrying f_44986_ or f_44962_ are refused; others are accepted without asking the
        // parent.
        return !enchants.containsKey(Enchantments.f_44986_) && !enchants.containsKey(Enchantments.f_44962_);
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack itemStack, Enchantment enchantment) {
        return enchantment != Enchantments.f_44986_ && enchantment != Enchantments.f_44962_ && super.canApplyAtEnchantingTable(itemStack,enchantment);
    }
    @Override
    public void setDamage(ItemStack itemStack, int damage) {
        // Damage is turned into a drain of exactly the given amount, not the change from a
        // previous value. setDamage(stack, 3) removes 3 energy, and 0 does nothing.
        if(damage==0)return;
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if (energy != null) {
            energy.receiveEnergy(-damage,false);
        }
    }
    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext useContext) {
        IEnergyStorage energy = useContext.m_43722_().getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // Tilling needs some charge plus at least ceil of the clicked block's hardness, with a
        // minimum of 1.
        if (energy.getEnergyStored() == 0) return InteractionResult.PASS;

        Level level = useContext.m_43725_();
        BlockPos blockPos = useContext.m_8083_();
        BlockState blockState = level.m_8055_(blockPos);
        int cost = Integer.max(1, (int) Math.ceil(blockState.m_60800_(level, blockPos)));
        if (energy.getEnergyStored() < cost) return InteractionResult.PASS;

        BlockState modified = blockState.getToolModifiedState(useContext, ToolActions.HOE_TILL,false);
        // The predicate always passes, so any block that has a HOE_TILL modified state gets
        // tilled.
        Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> pair = modified==null?null:Pair.of((Predicate<UseOnContext>) (given) -> {return true;}, HoeItem.m_150858_(modified));
        if(pair!=null) {
            if (pair.getFirst().test(useContext)) {
                Player player = useContext.m_43723_();
                level.m_5594_(player, blockPos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1, 1);
                // Where f_46443_ is true, only the block effect on Minecraft.m_91087_() runs. The
                // state change, energy drain and m_36346_ happen only where it is false, so each
                // runs once per use.
                if (level.f_46443_) {
                    Minecraft.m_91087_().f_91061_.m_107355_(blockPos, blockState);
                } else {
                    pair.getSecond().accept(useContext);
                    if (player != null) {
                        // With no player in the context, the block is still changed but no energy
                        // is taken.
                        if (!player.m_7500_()) energy.receiveEnergy(-cost, false);
                        player.m_36346_();
                    }
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    @NotNull
    @Override
    public InteractionResult m_6880_(@NotNull ItemStack itemStack, @NotNull Player player, @NotNull LivingEntity living, @NotNull InteractionHand hand) {
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // One energy per use, or none when m_7500_ is true. An empty tool is then still allowed.
        int cost = player.m_7500_()?0:1;
        if (energy.getEnergyStored() < cost) return InteractionResult.PASS;
        // A fresh Items.f_42574_ stack carries out the interaction. It copies only the sickle's
        // f_44987_ level, so other enchantments have no effect here.
        ItemStack shears = new ItemStack(Items.f_42574_);
        int ench = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44987_, itemStack);
        if(ench>0)shears.m_41663_(Enchantments.f_44987_, ench);
        InteractionResult result = shears.m_41647_(player, living, hand);
        // Energy is taken only if the interaction succeeded and the temporary stack reports
        // m_41768_; otherwise the result is returned with no charge.
        if(result==InteractionResult.SUCCESS && shears.m_41768_()){
            player.m_36346_();if(!player.m_7500_())energy.receiveEnergy(-cost,false);
        }
        return result;
    }
}
