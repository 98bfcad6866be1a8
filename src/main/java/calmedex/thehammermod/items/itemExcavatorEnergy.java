/*
 * An excavator whose wear is paid from an energy charge instead of durability. Each stack carries
 * an EnergyProvider, sized by the configured capacity, that keeps its charge in the stack's tag.
 * The bar, enchanting rules, block-break path and right-click uses all go through EnergyProvider's
 * static helpers. Setting the damage becomes a drain, so any wear that the parent code applies
 * lowers the charge.
 */
package calmedex.thehammermod.items;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

/**
 * Excavator that spends stored energy instead of durability; flattening drains it through setDamage.
 */
public class itemExcavatorEnergy extends itemExcavator {
    public itemExcavatorEnergy(Tier tier, float attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props);
    }

    /**
     * Reports the tool as energy-powered to callers that ask.
     */
    @Override public boolean isEnergyTool() { return true; }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        // Breaking takes the energy path of the shared block-break code instead of the durability
        // one.
        return blockStartBreakEnergy(itemStack, pos, player);
    }

    @Override
    public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState state) {
        // The parent's speed is passed to the energy speed rule along with the stack and block.
        return aoeBase.getDestroySpeedEnergy(stack, state, super.m_8102_(stack, state));
    }

    /**
     * The damage scale equals the energy capacity, so one point of wear costs one unit of charge.
     */
    @Override public int getMaxDamage(ItemStack stack) { return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get(); }

    /**
     * The bar follows the charge. It shows only while the charge is below capacity, is 13 wide at
     * full charge and is red when empty.
     */
    @Override public boolean m_142522_(@NotNull ItemStack stack) { return EnergyProvider.isBarVisible(stack); }

    @Override public int m_142158_(@NotNull ItemStack stack) { return EnergyProvider.getBarWidth(stack); }

    @Override public int m_142159_(@NotNull ItemStack stack) { return EnergyProvider.getBarColor(stack); }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Each stack gets its own provider, bound to that stack and to the capacity read at
        // creation.
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    /**
     * A book is refused if it holds Unbreaking or Mending, which are useless when no durability is
     * spent.
     */
    @Override public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return EnergyProvider.isBookEnchantable(book); }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Both the energy rule and the parent's rule must allow the enchantment.
        return EnergyProvider.canEnchant(enchantment) && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * The argument is taken as an amount to drain, not as a new damage value. setDamage(stack, 5)
     * with a charge of 100 leaves 95, and 0 changes nothing.
     */
    @Override public void setDamage(ItemStack stack, int damage) { EnergyProvider.drain(stack, damage); }

    /**
     * A right-click use is refused when the charge cannot pay for it.
     */
    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        // PASS lets the click fall through. For example, a block with a break speed of 1.5 needs a
        // charge of at least 2.
        return EnergyProvider.canUse(context) ? super.m_6225_(context) : InteractionResult.PASS;
    }

    @Override
    public boolean canBreakBlockSecondary(BlockState blockState, UseOnContext useOnContext) {
        // The secondary break also needs enough charge for the clicked block before the parent's
        // check is asked.
        return EnergyProvider.canUse(useOnContext) && super.canBreakBlockSecondary(blockState, useOnContext);
    }
}
