/*
 * Energy-powered shears that also take part in the mod's area breaking as the SHEARS tool type.
 * Unlike the other energy tools, this class builds on ShearsItem directly and implements aoeBase
 * itself, so it supplies its own tool type, tooltip and re-equip rule. Each stack carries an
 * EnergyProvider, sized by the configured capacity, that keeps its charge in the tag. Breaking,
 * speed, the bar, enchanting and wear all go through EnergyProvider and aoeBase's energy helpers.
 */
package calmedex.thehammermod.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

/**
 * Shears that break a square of blocks with stored energy; Tier and the two numbers are not used.
 */
public class itemShearsEnergy extends ShearsItem implements aoeBase {
    public itemShearsEnergy(Tier tier, int attackDamage, float attackSpeed, Item.Properties props) {
        // Only the properties reach the parent, with the mod's creative tab set on them.
        super(props.m_41491_(TheHammerMod.TAB));
    }

    /**
     * SHEARS is the tool type that the aoeBase code reads for this item.
     */
    @Override public TOOL_TYPES getToolType() { return TOOL_TYPES.SHEARS; }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // The tooltip comes entirely from aoeBase. The parent adds nothing here, because super is
        // not called.
        aoeBase.getHoverText(itemStack, list);
    }

    /**
     * The method returns false for every change, a slot change included, so the hand never replays
     * the equip animation when the charge changes.
     */
    @Override public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return false; }

    @Override public boolean isEnergyTool() { return true; }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        // Breaking takes the energy path of the shared block-break code.
        return blockStartBreakEnergy(itemStack, pos, player);
    }

    @Override
    public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState state) {
        // The shears' own speed is handed to the energy speed rule.
        return aoeBase.getDestroySpeedEnergy(stack, state, super.m_8102_(stack, state));
    }

    /**
     * The damage scale equals the capacity, so wear is measured in units of charge.
     */
    @Override public int getMaxDamage(ItemStack stack) { return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get(); }

    /**
     * The bar is shown only while the charge is below capacity and is coloured from red when empty
     * toward green when full.
     */
    @Override public boolean m_142522_(@NotNull ItemStack stack) { return EnergyProvider.isBarVisible(stack); }

    @Override public int m_142158_(@NotNull ItemStack stack) { return EnergyProvider.getBarWidth(stack); }

    @Override public int m_142159_(@NotNull ItemStack stack) { return EnergyProvider.getBarColor(stack); }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Each stack gets a provider that keeps its charge in that stack's tag.
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    /**
     * Books holding Unbreaking or Mending are refused.
     */
    @Override public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return EnergyProvider.isBookEnchantable(book); }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Both the energy rule and the parent's own rule must allow the enchantment.
        return EnergyProvider.canEnchant(enchantment) && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * Any wear applied becomes a drain of that many units, clamped between 0 and capacity.
     */
    @Override public void setDamage(ItemStack stack, int damage) { EnergyProvider.drain(stack, damage); }
}
