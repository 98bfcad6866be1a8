package calmedex.thehammermod.energy;

import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Energy kept in the stack's "Energy" tag, so the charge stays with the stack. The static helpers
 * hold the plumbing the energy tools share.
 */
public class EnergyProvider implements ICapabilityProvider, IEnergyStorage {
    private final ItemStack stack;
    private final int capacity;
    private final LazyOptional<IEnergyStorage> holder = LazyOptional.of(() -> this);

    public EnergyProvider(ItemStack stack, int capacity) {
        this.stack = stack;
        this.capacity = capacity;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == ForgeCapabilities.ENERGY ? holder.cast() : LazyOptional.empty();
    }

    /**
     * A negative amount drains. The charge stays within 0..capacity; the change made is returned.
     */
    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int stored = getEnergyStored();
        int next = (int) Math.max(0, Math.min(capacity, (long) stored + maxReceive));
        if (!simulate) stack.m_41784_().m_128405_("Energy", next);
        return next - stored;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return -receiveEnergy(-maxExtract, simulate);
    }

    @Override
    public int getEnergyStored() {
        return stack.m_41782_() ? Math.min(stack.m_41783_().m_128451_("Energy"), capacity) : 0;
    }

    @Override public int getMaxEnergyStored() { return capacity; }
    @Override public boolean canExtract() { return true; }
    @Override public boolean canReceive() { return true; }

    public static IEnergyStorage get(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
    }

    public static boolean isBarVisible(ItemStack stack) {
        IEnergyStorage energy = get(stack);
        return energy.getEnergyStored() < energy.getMaxEnergyStored();
    }

    /**
     * Bar width on a 0..13 scale, hue from 0 when empty to one third when full.
     */
    public static int getBarWidth(ItemStack stack) {
        IEnergyStorage energy = get(stack);
        return Math.min(13 * energy.getEnergyStored() / energy.getMaxEnergyStored(), 13);
    }

    public static int getBarColor(ItemStack stack) {
        IEnergyStorage energy = get(stack);
        return Mth.m_14169_(Math.max(0.0F, (float) energy.getEnergyStored() / energy.getMaxEnergyStored()) / 3.0F, 1.0F, 1.0F);
    }

    /**
     * Unbreaking and Mending are refused, on books and at the table alike.
     */
    public static boolean canEnchant(Enchantment enchantment) {
        return enchantment != Enchantments.f_44986_ && enchantment != Enchantments.f_44962_;
    }

    public static boolean isBookEnchantable(ItemStack book) {
        return EnchantmentHelper.m_44831_(book).keySet().stream().allMatch(EnergyProvider::canEnchant);
    }

    /**
     * Durability damage is paid in energy instead.
     */
    public static void drain(ItemStack stack, int damage) {
        if (damage != 0) get(stack).receiveEnergy(-damage, false);
    }

    /**
     * True when the charge pays one right-click use on the clicked block: its rounded-up break
     * speed, at least 1.
     */
    public static boolean canUse(UseOnContext context) {
        float speed = context.m_43725_().m_8055_(context.m_8083_()).m_60800_(context.m_43725_(), context.m_8083_());
        return get(context.m_43722_()).getEnergyStored() >= Integer.max(1, (int) Math.ceil(speed));
    }
}
