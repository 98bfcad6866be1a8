/*
 * Interface whose default methods give the mod's tools area breaking. When a break starts, it
 * finds the face the player is looking at and lays out a square of positions on that face around
 * the hit block. It breaks the hit block first and then the rest, each filtered by canBreakBlock
 * and the block's harvest check. blockStartBreak charges item durability per block through
 * tryBreak. blockStartBreakEnergy charges an energy capability instead, keeping a running balance
 * that is settled once at the end. Static helpers classify plant blocks, gate mining speed on
 * stored energy, trace the player's view and build tooltip lines.
 */
package calmedex.thehammermod.items;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;

public interface aoeBase {
    /**
     * Implementers report one of these through getToolType; tryBreakEnergy reads SHEARS and
     * SICKLE, and getHoverText reads LUMBER.
     */
    public enum TOOL_TYPES {
        NONE, HAMMER, PAXEL, SICKLE, EXCAVATOR, LUMBER, SHEARS
    }

    public default TOOL_TYPES getToolType() {
        return TOOL_TYPES.NONE;
    }

    /**
     * When this returns true, getHoverText reads the stack's ForgeCapabilities.ENERGY capability
     * and uses it without a null check, so the stack must expose one.
     */
    public default boolean isEnergyTool() {
        return false;
    }

    /**
     * A target is rejected if its m_60800_ value is negative, or if that value differs from
     * originalBreakSpeed by more than three times. For example, with an original of 1.5, a target
     * of 5.0 gives 3.33 and is rejected, while 4.5 gives exactly 3.0 and passes. After that, the
     * target passes only if its m_60767_ material equals the original's, or the two are f_76314_
     * and f_76315_ in either order.
     */
    public default boolean canBreakBlock(Level level, BlockPos targetPos, BlockState targetState, BlockState originalState, float originalBreakSpeed) {
        float targetSpeed = targetState.m_60800_(level, targetPos);
        if (targetSpeed < 0.0F || (targetSpeed != originalBreakSpeed && targetSpeed / originalBreakSpeed > 3.0F))
            return false;

        if (targetState.m_60767_() == originalState.m_60767_()) {
            return true;
        }
        if (targetState.m_60767_() == Material.f_76314_ && originalState.m_60767_() == Material.f_76315_) {
            return true;
        }
        if (targetState.m_60767_() == Material.f_76315_ && originalState.m_60767_() == Material.f_76314_) {
            return true;
        }
        return false;
    }

    /**
     * Returns a number code for a plant block, where the sign is chosen by the block's own state
     * check. The checks run top to bottom, so a block that matches an earlier type never reaches a
     * later one; this is why NetherWartBlock is tested inside the BushBlock branch. Blocks that
     * match nothing return 0.
     */
    public static int getGrassType(BlockState blockState) {
        if (blockState.m_60734_() instanceof CropBlock cb) {
            return cb.m_52307_(blockState) ? 3 : -3;
        }
        if (blockState.m_60734_() instanceof FlowerBlock) {
            return 4;
        }
        if (blockState.m_60734_() instanceof StemBlock) {
            return 0;
        }
        if (blockState.m_60734_() instanceof AttachedStemBlock) {
            return 0;
        }
        if (blockState.m_60734_() instanceof SugarCaneBlock) {
            return 5;
        }
        if (blockState.m_60734_() == Blocks.f_50490_) {
            return 6;
        }
        if (blockState.m_60734_() instanceof BushBlock) {
            if (blockState.m_60734_() instanceof NetherWartBlock nw) {
                return nw.m_6724_(blockState) ? -7 : 7;
            } else {
                return 4;
            }
        }
        if (blockState.m_60734_() instanceof GrowingPlantBodyBlock) {
            return 5;
        }
        // For any other IPlantable or BonemealableBlock, the first IntegerProperty named "age"
        // decides the result. It is 8 when the current value equals the property's largest allowed
        // value and -8 otherwise; for example, age 7 out of 0..7 gives 8 and age 3 gives -8.
        // Without such a property the result is 0.
        if (blockState.m_60734_() instanceof IPlantable ||
                blockState.m_60734_() instanceof BonemealableBlock) {
            for (Property<?> value : blockState.m_61148_().keySet()) {
                if (value instanceof IntegerProperty prop) {
                    if (prop.m_61708_().equals("age")) {
                        Comparable<?> cv = blockState.m_61148_().get(value);
                        if (cv == null)
                            return 0;
                        int age = Integer.parseUnsignedInt(cv.toString());
                        int max = Collections.max(prop.m_6908_());
                        return age == max ? 8 : -8;
                    }
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Returns false by default; itemExcavator and itemLumber override it with their own
     * use-on-block rules.
     */
    public default boolean canBreakBlockSecondary(BlockState blockState, UseOnContext useOnContext) {
        return false;
    }

    /**
     * Returns false only when the hit block itself fails the checks; otherwise it breaks whatever
     * of the area passes and returns true.
     */
    public default boolean blockStartBreak(ItemStack itemStack, BlockPos originalPos, Player playerIn) {
        Level level = playerIn.f_19853_;
        BlockState originalState = level.m_8055_(originalPos);
        BlockHitResult blockHitResult = getPlayerPOVHitResult(level, playerIn, ClipContext.Fluid.NONE);
        Direction sideHit = blockHitResult.m_82434_();
        float originalBreakSpeed = originalState.m_60800_(level, originalPos);
        int x = 0; int y = 0;
        int count = 1;
        int aoeSize = TheHammerMod.getAOEModeSize(itemStack);
        int offset = 0;
        // A sneaking player keeps count 1 and offset 0, so only the hit block is handled.
        // Otherwise count is (2*aoeSize+1)^2: aoeSize 1 gives 9 and aoeSize 2 gives 25. offset is
        // aoeSize-1, so it is 0 for sizes 0 and 1 and 1 for size 2.
        if (!playerIn.m_6144_()) {
            count = 1 + (aoeSize * 2);
            count *= count;
            offset = aoeSize == 0 ? 0 : (aoeSize - 1);
        }

        int offsetZ = 0;
        int offsetX = 0;
        // On a top or bottom face, when the vertical gap between the block and the player's
        // m_146904_ is greater than reach + 1, the square is shifted horizontally by offset toward
        // the direction from m_6350_.
        if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
            double reach = playerIn.getReachDistance() + 1;
            int yDiff = Mth.m_14040_(originalPos.m_123342_() - playerIn.m_146904_());
            if (yDiff > reach) {
                switch (playerIn.m_6350_()) {
                    case NORTH -> {
                        offsetZ = -offset;
                    }
                    case SOUTH -> {
                        offsetZ = offset;
                    }
                    case EAST -> {
                        offsetX = offset;
                    }
                    case WEST -> {
                        offsetX = -offset;
                    }
                }
            }
        }

        // Spiral coordinates are placed in X/Z for top and bottom faces, X/Y for north and south
        // faces, and Y/Z for east and west faces. The vertical axis is raised by offset, so with
        // aoeSize 2 the 5x5 wall spans 1 below to 3 above the hit block.
        List<BlockPos> blocks = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BlockPos targetPos;
            if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
                targetPos = originalPos.m_7918_(x + offsetX, 0, y + offsetZ);
            } else if (sideHit == Direction.NORTH || sideHit == Direction.SOUTH) {
                targetPos = originalPos.m_7918_(x, y + offset, 0);
            } else {
                targetPos = originalPos.m_7918_( 0, x + offset, y);
            }
            blocks.add(targetPos);

            // step outward along a square spiral
            if (Math.abs(x) <= Math.abs(y) && (x != y || x >= 0))
                x += y >= 0 ? 1 : -1;
            else
                y += x >= 0 ? -1 : 1;
        }

        // offset never exceeds aoeSize, so the shifted square still contains originalPos and i is
        // found. Without a shift it is entry 0; with offset 1 on a north or south face, the hit
        // block sits at spiral (0,-1), which is index 3.
        int i = blocks.indexOf(originalPos);
        // The hit block is tried first. If it fails, no other block in the area is touched.
        if (!tryBreak(blocks.get(i), level, originalState, originalBreakSpeed, playerIn, itemStack)) {
            return false;
        }

        // Entries after the hit block are tried first, then the ones before it. Each loop stops as
        // soon as itemStack.m_41619_() reports true after a break.
        if (aoeSize != 0) {
            for (int j = i + 1; j < count; j++) {
                tryBreak(blocks.get(j), level, originalState, originalBreakSpeed, playerIn, itemStack);
                if (itemStack.m_41619_()) break;
            }
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    tryBreak(blocks.get(j), level, originalState, originalBreakSpeed, playerIn, itemStack);
                    if (itemStack.m_41619_()) break;
                }
            }
        }

        // This runs once, after the whole area, using the hit block's position and state.
        TheHammerMod.doMinersDelight(level, originalPos, originalState, itemStack, playerIn);
        return true;
    }

    /**
     * Durability drops by 1 only when the checks pass, TheHammerMod.onBreak returns true and the
     * target's m_60800_ value is above zero. The returned value is isOK, whatever onBreak
     * returned.
     */
    private boolean tryBreak(BlockPos targetPos, Level level, BlockState originalState, float originalBreakSpeed, Player playerIn, ItemStack itemStack) {
        BlockState targetState = level.m_8055_(targetPos);
        boolean isOK = canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed)
                && targetState.m_60734_().canHarvestBlock(targetState, level, targetPos, playerIn);

        if (isOK && TheHammerMod.onBreak(level, targetPos, playerIn, targetState)) {
            if (targetState.m_60800_(level, targetPos) > 0) {
                itemStack.m_41622_(1, playerIn, plyr -> {
                    plyr.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return isOK;
    }

    /**
     * Returns the energy charged for this block, or -1 when it is not broken.
     */
    public default int tryBreakEnergy(BlockPos targetPos, Level level, BlockState originalState, float originalBreakSpeed, Player playerIn, ItemStack itemStack, int silkyPrice, int energyRemain) {
        BlockState targetState = level.m_8055_(targetPos);
        boolean isOK = canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed)
                && targetState.m_60734_().canHarvestBlock(targetState, level, targetPos, playerIn);

        int cost = 0;
        // For a player whose m_7500_ is true, this whole block is skipped, so the cost is 0 and
        // there is no balance check. For shears and sickles the cost is at least 1, so even a
        // block with value 0 costs 1; other tools pay nothing for such blocks. For example, a
        // value of 1.5 with silkyPrice 10 costs 2+10=12, and the block is refused when
        // energyRemain is below 12.
        if (!playerIn.m_7500_()) {
            float destroySpeed = targetState.m_60800_(level, targetPos);
            if (destroySpeed < 0) return -1;
            if (this.getToolType() == TOOL_TYPES.SHEARS || this.getToolType() == TOOL_TYPES.SICKLE) {
                cost = Integer.max(1, (int)Math.ceil(destroySpeed));
            } else if (destroySpeed > 0) {
                cost = (int)Math.ceil(destroySpeed);
            }
            cost += silkyPrice;
            isOK = isOK && (energyRemain - cost) >= 0;
        }
        if (isOK) {
            // The cost is returned whether or not onBreak succeeds.
            TheHammerMod.onBreak(level, targetPos, playerIn, targetState);
            return cost;
        }
        return -1;
    }

    public default boolean blockStartBreakEnergy(ItemStack itemStack, BlockPos originalPos, Player playerIn) {
        Level level = playerIn.f_19853_;
        BlockState originalState = level.m_8055_(originalPos);
        BlockHitResult blockHitResult = getPlayerPOVHitResult(level, playerIn, ClipContext.Fluid.NONE);
        Direction sideHit = blockHitResult.m_82434_();
        float originalBreakSpeed = originalState.m_60800_(level, originalPos);
        // energyLeft below is taken from this capability, so the stack must provide one.
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // energyLeft is the running balance left after each block. The stored energy is only
        // adjusted once, at the end.
        int energyLeft = energy.getEnergyStored();
        int x = 0; int y = 0;
        int count = 1;
        int aoeSize = TheHammerMod.getAOEModeSize(itemStack);
        int offset = 0;
        if (!playerIn.m_6144_()) {
            count = 1 + (aoeSize * 2);
            count *= count;
            offset = aoeSize == 0 ? 0 : (aoeSize - 1);
        }

        List<BlockPos> blocks = new ArrayList<>();
        int offsetZ = 0;
        int offsetX = 0;
        if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
            double reach = playerIn.getReachDistance() + 1;
            int yDiff = Mth.m_14040_(originalPos.m_123342_() - playerIn.m_146904_());
            if (yDiff > reach) {
                switch (playerIn.m_6350_()) {
                    case NORTH -> {
                        offsetZ = -offset;
                    }
                    case SOUTH -> {
                        offsetZ = offset;
                    }
                    case EAST -> {
                        offsetX = offset;
                    }
                    case WEST -> {
                        offsetX = -offset;
                    }
                }
            }
        }

        for (int i = 0; i < count; i++) {
            BlockPos targetPos;
            if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
                targetPos = originalPos.m_7918_(x + offsetX, 0, y + offsetZ);
            } else if (sideHit == Direction.NORTH || sideHit == Direction.SOUTH) {
                targetPos = originalPos.m_7918_(x, y + offset, 0);
            } else {
                targetPos = originalPos.m_7918_( 0, x + offset, y);
            }
            blocks.add(targetPos);
            // step outward along a square spiral
            if (Math.abs(x) <= Math.abs(y) && (x != y || x >= 0))
                x += y >= 0 ? 1 : -1;
            else
                y += x >= 0 ? -1 : 1;
        }

        int cost;
        int i = blocks.indexOf(originalPos);

        // The extra per-block charge applies only when the stack has a level above 0 of
        // Enchantments.f_44985_; its size comes from the toolsEnergySilkyplier setting.
        int silkyPrice = itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0 ? TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get() : 0;

        cost = tryBreakEnergy(blocks.get(i), level, originalState, originalBreakSpeed, playerIn, itemStack, silkyPrice, energyLeft);
        // A -1 for the hit block ends the break with false, before any energy is changed.
        if (cost < 0) {
            return false;
        }
        energyLeft -= cost;

        // Unlike blockStartBreak, these loops do not stop early. Each call checks against the
        // balance left so far, so once energy runs short, expensive blocks are skipped while
        // cheaper ones later in the order can still break.
        if (aoeSize != 0) {
            for (int j = i + 1; j < count; j++) {
                cost = tryBreakEnergy(blocks.get(j), level, originalState, originalBreakSpeed, playerIn, itemStack, silkyPrice, energyLeft);
                if (cost > 0) energyLeft -= cost;
            }
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    cost = tryBreakEnergy(blocks.get(j), level, originalState, originalBreakSpeed, playerIn, itemStack, silkyPrice, energyLeft);
                    if (cost > 0) energyLeft -= cost;
                }
            }
        }

        // The net change is energyLeft minus the stored amount, for example 0 - 12 = -12 after
        // spending 12. The sound plays only when the balance ends at exactly 0 and something was
        // charged.
        if (!playerIn.m_7500_()) {
            cost = energyLeft - energy.getEnergyStored();
            energy.receiveEnergy(cost, false); // can be negative

            if (energyLeft == 0 && cost != 0) {
                level.m_5594_(null, playerIn.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        return true;
    }

    /**
     * Returns 0 when the stored energy cannot pay for this block, which stops mining, and
     * otherwise returns destroySpeed unchanged. The block's m_60800_ value is read with null level
     * and position and rounded up; for example, 2.5 needs 3 plus the silk-touch extra. Blocks
     * needing 0 return at once, without reading the capability.
     */
    public static float getDestroySpeedEnergy(ItemStack itemStack, BlockState blockState, float destroySpeed) {
        int requiredEnergy = (int)Math.ceil(blockState.m_60800_(null, null));
        if (requiredEnergy == 0) return destroySpeed;

        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if (itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0) {
            requiredEnergy += TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get();
        }
        return energy.getEnergyStored() < requiredEnergy ? 0 : destroySpeed;
    }

    /**
     * Turns pitch and yaw from degrees into a unit direction and traces from the eye point
     * m_146892_ out to the player's reach, using block outline shapes. For example, yaw 0 and
     * pitch 0 give yawCos -1, yawSin 0, pitchCos -1 and pitchSin 0, so the direction is (0,0,1),
     * pointing along +Z.
     */
    public static BlockHitResult getPlayerPOVHitResult(Level level, Player playerIn, ClipContext.Fluid context) {
        float pitch = playerIn.m_146909_();
        float yaw = playerIn.m_146908_();
        Vec3 vec3 = playerIn.m_146892_();
        float yawCos = Mth.m_14089_(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float yawSin = Mth.m_14031_(-yaw * ((float)Math.PI / 180F) - (float)Math.PI);
        float pitchCos = -Mth.m_14089_(-pitch * ((float)Math.PI / 180F));
        float pitchSin = Mth.m_14031_(-pitch * ((float)Math.PI / 180F));
        float dirX = yawSin * pitchCos;
        float dirZ = yawCos * pitchCos;
        double reach = playerIn.getReachDistance();
        Vec3 end = vec3.m_82520_(dirX * reach, pitchSin * reach, dirZ * reach);
        return level.m_45547_(new ClipContext(vec3, end, ClipContext.Block.OUTLINE, context, playerIn));
    }

    /**
     * Casts the stack's item to aoeBase, so it may only be called for items that implement it.
     * Lumber tools show "fella" when their "Mode" tag is 0 and "single" otherwise. Other tools
     * show side lengths, where mode size 1 shows "3x3" and max size 2 shows "5x5".
     */
    public static void getHoverText(@Nonnull ItemStack itemStack, @NotNull List<Component> list) {
        aoeBase aoe = (aoeBase) itemStack.m_41720_();
        if (aoe.isEnergyTool()) {
            IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            list.add(Component.m_237110_("tip.thehammermod.energy", withDecimalFormatLocal(energy.getEnergyStored()))
                    .m_130940_(ChatFormatting.GOLD));
        }
        if (aoe.getToolType() == TOOL_TYPES.LUMBER) {
            list.add(Component.m_237115_(itemStack.m_41784_().m_128451_("Mode") == 0 ? "tip.thehammermod.fella" : "tip.thehammermod.single")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            int aoeMaxSize = 1 + TheHammerMod.getAOEMaxSize(itemStack) * 2;
            int aoeMode = 1 + TheHammerMod.getAOEModeSize(itemStack) * 2;
            list.add(Component.m_237110_("tip.thehammermod.aoe",
                            aoeMode + "x" + aoeMode)
                    .m_130940_(ChatFormatting.DARK_GRAY));
            list.add(Component.m_237110_("tip.thehammermod.maxaoe",
                            aoeMaxSize + "x" + aoeMaxSize)
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    /**
     * Formats with the default locale's digit grouping; 1234567 becomes "1,234,567" under a US
     * English locale.
     */
    @NotNull
    public static String withDecimalFormatLocal(int value) {
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(value);
    }
}
