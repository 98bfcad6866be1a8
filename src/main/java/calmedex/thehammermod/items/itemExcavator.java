/*
 * Shovel-based tool that reports EXCAVATOR and hands break starts to aoeBase.blockStartBreak, so
 * it breaks a square of matching blocks while using durability for each. Its tooltip comes from
 * aoeBase.getHoverText, and canBreakBlockSecondary decides when a use on a block can flatten it.
 */
package calmedex.thehammermod.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;

public class itemExcavator extends ShovelItem implements aoeBase {

    public itemExcavator(Tier tier, float attackDamage, float attackSpeed, Item.Properties props) {
        // The item properties get TheHammerMod.TAB through m_41491_ before being passed to the
        // shovel constructor.
        super(tier, attackDamage, attackSpeed, props.m_41491_(TheHammerMod.TAB));
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.EXCAVATOR;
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
     * Returning false stops the re-equip animation from playing when the held stack changes, such
     * as after each durability loss.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    /**
     * True only when the clicked face is not DOWN, the block above the clicked position passes the
     * level's m_46859_ check, and SHOVEL_FLATTEN produces a modified state. The last argument to
     * getToolModifiedState is true here, while itemLumber passes false.
     */
    @Override
    public boolean canBreakBlockSecondary(BlockState blockState, UseOnContext useOnContext) {
        return
            useOnContext.m_43719_() != Direction.DOWN &&
            useOnContext.m_43725_().m_46859_(useOnContext.m_8083_().m_7494_()) &&
            null != blockState.getToolModifiedState(useOnContext, ToolActions.SHOVEL_FLATTEN, true);
    }
}
