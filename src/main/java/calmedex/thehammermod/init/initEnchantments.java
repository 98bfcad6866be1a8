/*
 * Declares the mod's tool enchantments on a deferred register, along with two custom categories
 * that decide which items may carry them. Each entry builds an enchantmentTool for the main hand
 * with the given rarity, category and maximum level.
 */
package calmedex.thehammermod.init;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.enchantments.enchantmentTool;
import calmedex.thehammermod.items.aoeBase;

/**
 * The diggers' enchantments go on the area tools (not the lumber axes), the lumber ones on axes.
 */
public class initEnchantments {
    /**
     * Nothing is created here until the register runs its suppliers; until then each
     * RegistryObject is only a handle.
     */
    public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "thehammermod");

    /**
     * An item qualifies only if it implements aoeBase and its tool type is not LUMBER; plain
     * vanilla tools never match.
     */
    public static final EnchantmentCategory DIGGERS = EnchantmentCategory.create("thehammermod_diggers", item -> item instanceof aoeBase aoe && aoe.getToolType() != aoeBase.TOOL_TYPES.LUMBER);
    /**
     * Every AxeItem matches, vanilla axes included.
     */
    public static final EnchantmentCategory LUMBERS = EnchantmentCategory.create("thehammermod_lumbers", item -> item instanceof AxeItem);

    /**
     * Level n allows an area radius up to n + 1.
     */
    public static final RegistryObject<Enchantment> DIGGERS_AOE = register("diggers_aoe", Enchantment.Rarity.RARE, DIGGERS, 2);
    /**
     * This and the five entries below allow only level 1. Four of them go to DIGGERS and the last
     * two go to LUMBERS.
     */
    public static final RegistryObject<Enchantment> DIGGERS_MAGNET = register("diggers_magnet", Enchantment.Rarity.UNCOMMON, DIGGERS, 1);
    public static final RegistryObject<Enchantment> DIGGERS_VOID = register("diggers_void", Enchantment.Rarity.UNCOMMON, DIGGERS, 1);
    public static final RegistryObject<Enchantment> DIGGERS_MELTER = register("diggers_melter", Enchantment.Rarity.RARE, DIGGERS, 1);
    public static final RegistryObject<Enchantment> MINERS_DELIGHT = register("miners_delight", Enchantment.Rarity.VERY_RARE, DIGGERS, 1);
    public static final RegistryObject<Enchantment> LUMBERS_PLANKER = register("lumbers_planker", Enchantment.Rarity.UNCOMMON, LUMBERS, 1);
    public static final RegistryObject<Enchantment> LUMBERS_STRIPPER = register("lumbers_stripper", Enchantment.Rarity.UNCOMMON, LUMBERS, 1);

    private static RegistryObject<Enchantment> register(String name, Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel) {
        // The supplier captures the arguments, so each registration builds its own enchantmentTool
        // when the register fires.
        return ENCHANTS.register(name, () -> new enchantmentTool(rarity, category, maxLevel));
    }
}
