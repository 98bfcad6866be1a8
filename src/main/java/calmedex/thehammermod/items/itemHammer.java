/*
 * Pickaxe-based tool that reports HAMMER and hands break starts to aoeBase.blockStartBreak. It
 * breaks the hit block and then a square around it that canBreakBlock accepts, using durability
 * for each block, and it builds its tooltip with aoeBase.getHoverText.
 */
package calmedex.thehammermod.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;

public class itemHammer extends PickaxeItem implements aoeBase {
    public itemHammer(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        // The properties get TheHammerMod.TAB through m_41491_ before reaching the pickaxe
        // constructor.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties.m_41491_(TheHammerMod.TAB));
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.HAMMER;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        aoeBase.getHoverText(itemStack, list);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        return blockStartBreak(itemStack, pos, player);
    }

    /**
     * Returning false stops the re-equip animation when the stack changes during area mining.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
