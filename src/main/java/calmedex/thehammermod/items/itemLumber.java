/*
 * Axe-based tool that reports LUMBER and handles breaking itself rather than through aoeBase's
 * square area. Depending on the stack's "Mode" tag and the block's tags, it either breaks one
 * block or climbs a column of identical blocks. Its secondary use tests whether any axe action
 * would change the clicked block.
 */
package calmedex.thehammermod.items;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;

public class itemLumber extends AxeItem implements aoeBase {

    public itemLumber(Tier tier, float attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props.m_41491_(TheHammerMod.TAB));
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.LUMBER;
    }

    @Override
    public void m_7373_(@Nonnull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> list, @Nonnull TooltipFlag tooltipFlag) {
        aoeBase.getHoverText(itemStack, list);
    }

    /**
     * Column mode needs a player who is not sneaking, a "Mode" tag other than 1, and a block in
     * BlockTags.f_13106_ or MUSHROOM_STEMS_TAG. It climbs from the hit position while the block
     * stays the same, breaking each one and charging 1 durability when its m_60800_ value is above
     * zero. For example, five stacked identical blocks topped by a different one cost 5. No
     * canBreakBlock or harvest check is applied, and the method returns true whatever onBreak
     * reports.
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player playerIn) {
        Level level = playerIn.f_19853_;
        BlockState originalState = level.m_8055_(blockPos);
        if (!playerIn.m_6144_() && itemStack.m_41784_().m_128451_("Mode") != 1 &&
                (originalState.m_204336_(BlockTags.f_13106_) || originalState.m_204336_(TheHammerMod.MUSHROOM_STEMS_TAG))) {
            Block block = originalState.m_60734_();
            BlockPos posY = blockPos;
            while (true) {
                BlockState targetState = level.m_8055_(posY);
                if (targetState.m_60734_() != block) break;
                TheHammerMod.onBreak(level, posY, playerIn, targetState);
                if (targetState.m_60800_(level, posY) > 0) {
                    itemStack.m_41622_(1, playerIn, p -> {
                        p.m_21166_(EquipmentSlot.MAINHAND);
                    });
                    // The climb also stops as soon as itemStack.m_41619_() reports true after a
                    // charge.
                    if (itemStack.m_41619_()) break;
                }
                posY = posY.m_7494_();
            }
        } else {
            TheHammerMod.onBreak(level, blockPos, playerIn, originalState);
            if (originalState.m_60800_(level, blockPos) > 0) {
                itemStack.m_41622_(1, playerIn, p -> {
                    p.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return true;
    }

    /**
     * True when stripping, scraping or wax removal, tried in that order with false as the last
     * argument, yields a modified state for the block.
     */
    @Override
    public boolean canBreakBlockSecondary(BlockState blockState, UseOnContext useOnContext) {
        if (null != blockState.getToolModifiedState(useOnContext, ToolActions.AXE_STRIP, false)) {
            return true;
        }
        if (null != blockState.getToolModifiedState(useOnContext, ToolActions.AXE_SCRAPE, false)) {
            return true;
        }
        if (null != blockState.getToolModifiedState(useOnContext, ToolActions.AXE_WAX_OFF, false)) {
            return true;
        }
        return false;
    }

    /**
     * Returning false stops the re-equip animation when the stack changes, such as after
     * durability loss.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
