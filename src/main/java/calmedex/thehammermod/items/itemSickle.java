package calmedex.thehammermod.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;

/**
 * Hoe that harvests a flat square of ripe plants of the kind clicked and replants what grows from
 * a seed. Other blocks go to aoeBase.blockStartBreak.
 */
public class itemSickle extends HoeItem implements aoeBase {
    public itemSickle(Tier tier, int attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props.m_41491_(TheHammerMod.TAB));
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.SICKLE;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        aoeBase.getHoverText(itemStack, list);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    /**
     * The durability twin of itemSickleEnergy.onBlockStartBreak: the same square, one durability
     * a plant, stopping when the tool breaks. An unripe target returns false.
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos originalPos, Player playerIn) {
        Level level = playerIn.f_19853_;
        int grassType = aoeBase.getGrassType(level.m_8055_(originalPos));
        if (grassType == 0) return blockStartBreak(itemStack, originalPos, playerIn);
        if (grassType < 0) return false;
        int x = 0, y = 0, n = 1, aoeSize = TheHammerMod.getAOEModeSize(itemStack), offset = 0, offsetZ = 0, offsetX = 0;
        if (!playerIn.m_6144_()) { n += aoeSize * 2; n *= n; offset = aoeSize == 0 ? 0 : aoeSize - 1; }
        Direction sideHit = m_41435_(level, playerIn, ClipContext.Fluid.NONE).m_82434_();
        if ((sideHit == Direction.UP || sideHit == Direction.DOWN) && Mth.m_14040_(originalPos.m_123342_() - playerIn.m_146904_()) > playerIn.getReachDistance() + 1) {
            switch (playerIn.m_6350_()) {
                case NORTH -> offsetZ = -offset;
                case SOUTH -> offsetZ = offset;
                case EAST -> offsetX = offset;
                case WEST -> offsetX = -offset;
            }
        }
        List<BlockPos> blocks = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            blocks.add(originalPos.m_7918_(x + offsetX, 0, y + offsetZ));
            if (Math.abs(x) <= Math.abs(y) && (x != y || x >= 0)) x += y >= 0 ? 1 : -1;
            else y += x >= 0 ? -1 : 1;
        }
        int i = blocks.indexOf(originalPos);
        if (!harvest(blocks.get(i), level, playerIn, itemStack, grassType)) return false;
        playerIn.m_36346_();
        // The positions after the target, then those before it, as the energy sickle does.
        for (int k = 1; k < n && !itemStack.m_41619_(); k++) {
            harvest(blocks.get((i + k) % n), level, playerIn, itemStack, grassType);
        }
        return true;
    }

    private boolean harvest(BlockPos pos, Level level, Player player, ItemStack itemStack, int grassType) {
        BlockState state = level.m_8055_(pos);
        if (aoeBase.getGrassType(state) != grassType || !state.m_60734_().canHarvestBlock(state, level, pos, player)) return false;
        breakBlock(level, player, pos, state, itemStack, grassType);
        itemStack.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /**
     * Breaks the plant with its drops, then sets what grows from a seed (an "age" plant other than
     * the cane and vine kind 5) back at its youngest age. With requiresSeeds one seed, the block's
     * clone item, is taken from the inventory or else from the drops there; none means no replant.
     */
    public void breakBlock(Level level, Player player, BlockPos pos, BlockState state, ItemStack itemStack, int grassType) {
        if (!TheHammerMod.onBreak(level, pos, player, state) || grassType == 5) return;
        for (Property<?> property : state.m_61148_().keySet()) {
            if (property instanceof IntegerProperty age && age.m_61708_().equals("age")) {
                if (TheHammerMod.CONFIGURATION.requiresSeeds.get() && !player.m_7500_()) {
                    Item seed = state.m_60734_().m_7397_(level, pos, state).m_41720_();
                    Predicate<ItemStack> isSeed = s -> s.m_41720_() == seed;
                    ItemStack found = player.m_150109_().f_35974_.stream().filter(isSeed).findFirst().orElseGet(() ->
                            level.m_45976_(ItemEntity.class, new AABB(pos)).stream().map(ItemEntity::m_32055_).filter(isSeed).findFirst().orElse(null));
                    if (found == null) return;
                    found.m_41774_(1);
                }
                level.m_7731_(pos, state.m_61124_(age, Collections.min(age.m_6908_())), 3);
                return;
            }
        }
    }

    /**
     * Tilling is offered where the clicked block can be tilled.
     */
    @Override
    public boolean canBreakBlockSecondary(BlockState blockState, UseOnContext useOnContext) {
        return null != blockState.getToolModifiedState(useOnContext, ToolActions.HOE_TILL, true);
    }
}
