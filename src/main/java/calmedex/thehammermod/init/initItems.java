/*
 * Declares the mod's items through one Forge deferred register: hammers, excavators, lumber tools,
 * sickles and paxels in seven tiers (wood, stone, iron, gold, diamond, netherite and
 * materialCopperTool.COPPER), a plain handle item per tier, and energy variants on the netherite
 * tier. Each field is a RegistryObject whose supplier builds the item lazily, so no item exists
 * until Forge's item registration runs the suppliers.
 */
package calmedex.thehammermod.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.items.itemExcavator;
import calmedex.thehammermod.items.itemExcavatorEnergy;
import calmedex.thehammermod.items.itemHammer;
import calmedex.thehammermod.items.itemHammerEnergy;
import calmedex.thehammermod.items.itemLumber;
import calmedex.thehammermod.items.itemLumberEnergy;
import calmedex.thehammermod.items.itemPaxel;
import calmedex.thehammermod.items.itemPaxelEnergy;
import calmedex.thehammermod.items.itemShearsEnergy;
import calmedex.thehammermod.items.itemSickle;
import calmedex.thehammermod.items.itemSickleEnergy;
import calmedex.thehammermod.materials.materialCopperTool;

public class initItems {

    /**
     * The namespace string is the first half of every registry id here, e.g.
     * thehammermod:hammer_wooden; ITEMS has to be registered to the mod event bus before item
     * registration, or no supplier runs and every get() fails.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thehammermod");

    /**
     * The two numbers after the tier go unchanged to the tool constructor; all seven tiered
     * hammers use 1 and -2.8, so they differ only by tier. Each supplier builds a fresh item and a
     * fresh Properties per call, as the register expects.
     */
    public static final RegistryObject<Item> HAMMER_WOODEN = ITEMS.register("hammer_wooden", () -> new itemHammer(
            Tiers.WOOD, 1, -2.8f, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_STONE = ITEMS.register("hammer_stone", () -> new itemHammer(
            Tiers.STONE, 1, -2.8f, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_IRON = ITEMS.register("hammer_iron", () -> new itemHammer(
            Tiers.IRON, 1, -2.8f, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_GOLDEN = ITEMS.register("hammer_golden", () -> new itemHammer(
            Tiers.GOLD, 1, -2.8f, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_DIAMOND = ITEMS.register("hammer_diamond", () -> new itemHammer(
            Tiers.DIAMOND, 1, -2.8f, new Item.Properties()));
    /**
     * Netherite entries add m_41486_ to their properties while lower tiers pass plain Properties;
     * the same split runs through every family below, handles included.
     */
    public static final RegistryObject<Item> HAMMER_NETHERITE = ITEMS.register("hammer_netherite", () -> new itemHammer(
            Tiers.NETHERITE, 1, -2.8f, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HAMMER_COPPER = ITEMS.register("hammer_copper", () -> new itemHammer(
            materialCopperTool.COPPER, 1, -2.8f, new Item.Properties()));
    /**
     * Energy variants reuse the netherite tier and this family's numbers and add setNoRepair,
     * which marks the item as not repairable; their other behaviour comes from the
     * itemHammerEnergy class.
     */
    public static final RegistryObject<Item> HAMMER_ENERGY = ITEMS.register("hammer_energy", () -> new itemHammerEnergy(
            Tiers.NETHERITE, 1, -2.8f, new Item.Properties().m_41486_().setNoRepair()));
    /**
     * Built with the hammer's numbers, 1 and -2.8, on the netherite tier, and with no tiered
     * counterpart in this register.
     */
    public static final RegistryObject<Item> SHEARS_ENERGY = ITEMS.register("shears_energy", () -> new itemShearsEnergy(
            Tiers.NETHERITE, 1, -2.8f, new Item.Properties().m_41486_().setNoRepair()));

    /**
     * Excavators use one fixed pair, 1.5 and -3.0, for every tier including energy.
     */
    public static final RegistryObject<Item> EXCAVATOR_WOODEN = ITEMS.register("excavator_wooden", () -> new itemExcavator(
            Tiers.WOOD, 1.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_STONE = ITEMS.register("excavator_stone", () -> new itemExcavator(
            Tiers.STONE, 1.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_IRON = ITEMS.register("excavator_iron", () -> new itemExcavator(
            Tiers.IRON, 1.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_GOLDEN = ITEMS.register("excavator_golden", () -> new itemExcavator(
            Tiers.GOLD, 1.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_DIAMOND = ITEMS.register("excavator_diamond", () -> new itemExcavator(
            Tiers.DIAMOND, 1.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_NETHERITE = ITEMS.register("excavator_netherite", () -> new itemExcavator(
            Tiers.NETHERITE, 1.5f, -3.0f, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> EXCAVATOR_COPPER = ITEMS.register("excavator_copper", () -> new itemExcavator(
            materialCopperTool.COPPER, 1.5f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_ENERGY = ITEMS.register("excavator_energy", () -> new itemExcavatorEnergy(
            Tiers.NETHERITE, 1.5f, -3.0f, new Item.Properties().m_41486_().setNoRepair()));

    /**
     * Lumber numbers vary by tier: wood 6.0/-3.2, stone 7.0/-3.2, iron 6.0/-3.1, gold 6.0/-3.0,
     * diamond and netherite 5.0/-3.0, so stone gets the highest first value while the second rises
     * from -3.2 to -3.0.
     */
    public static final RegistryObject<Item> LUMBER_WOODEN = ITEMS.register("lumber_wooden", () -> new itemLumber(
            Tiers.WOOD, 6.0f, -3.2f, new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_STONE = ITEMS.register("lumber_stone", () -> new itemLumber(
            Tiers.STONE, 7.0f, -3.2f, new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_IRON = ITEMS.register("lumber_iron", () -> new itemLumber(
            Tiers.IRON, 6.0f, -3.1f, new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_GOLDEN = ITEMS.register("lumber_golden", () -> new itemLumber(
            Tiers.GOLD, 6.0f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_DIAMOND = ITEMS.register("lumber_diamond", () -> new itemLumber(
            Tiers.DIAMOND, 5.0f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_NETHERITE = ITEMS.register("lumber_netherite", () -> new itemLumber(
            Tiers.NETHERITE, 5.0f, -3.0f, new Item.Properties().m_41486_()));
    /**
     * Copper copies iron's pair, 6.0 and -3.1.
     */
    public static final RegistryObject<Item> LUMBER_COPPER = ITEMS.register("lumber_copper", () -> new itemLumber(
            materialCopperTool.COPPER, 6.0f, -3.1f, new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_ENERGY = ITEMS.register("lumber_energy", () -> new itemLumberEnergy(
            Tiers.NETHERITE, 5.0f, -3.0f, new Item.Properties().m_41486_().setNoRepair()));

    /**
     * Sickles pass an int first value that falls with tier while the second rises: wood 0/-3.0,
     * stone -1/-2.0, iron -2/-1.0, diamond -3/0.0, netherite -4/0.0; gold reuses wood's 0/-3.0
     * instead of following the sequence.
     */
    public static final RegistryObject<Item> SICKLE_WOODEN = ITEMS.register("sickle_wooden", () -> new itemSickle(
            Tiers.WOOD, 0, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_STONE = ITEMS.register("sickle_stone", () -> new itemSickle(
            Tiers.STONE, -1, -2.0f, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_IRON = ITEMS.register("sickle_iron", () -> new itemSickle(
            Tiers.IRON, -2, -1.0f, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_GOLDEN = ITEMS.register("sickle_golden", () -> new itemSickle(
            Tiers.GOLD, 0, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_DIAMOND = ITEMS.register("sickle_diamond", () -> new itemSickle(
            Tiers.DIAMOND, -3, 0.0f, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_NETHERITE = ITEMS.register("sickle_netherite", () -> new itemSickle(
            Tiers.NETHERITE, -4, 0.0f, new Item.Properties().m_41486_()));
    /**
     * Copper matches iron's -2/-1.0.
     */
    public static final RegistryObject<Item> SICKLE_COPPER = ITEMS.register("sickle_copper", () -> new itemSickle(
            materialCopperTool.COPPER, -2, -1.0f, new Item.Properties()));
    /**
     * The energy sickle copies netherite's -4/0.0.
     */
    public static final RegistryObject<Item> SICKLE_ENERGY = ITEMS.register("sickle_energy", () -> new itemSickleEnergy(
            Tiers.NETHERITE, -4, 0.0f, new Item.Properties().m_41486_().setNoRepair()));

    /**
     * Handles are plain Item instances with no tier or tool logic, and unlike the tools they set
     * m_41491_ with TheHammerMod.TAB right here; that field is read when the supplier runs, so it
     * must be initialised by registration time.
     */
    public static final RegistryObject<Item> HANDLE_WOODEN = ITEMS.register("handle_wooden", () ->
            new Item(new Item.Properties().m_41491_(TheHammerMod.TAB)));
    public static final RegistryObject<Item> HANDLE_STONE = ITEMS.register("handle_stone", () ->
            new Item(new Item.Properties().m_41491_(TheHammerMod.TAB)));
    public static final RegistryObject<Item> HANDLE_IRON = ITEMS.register("handle_iron", () ->
            new Item(new Item.Properties().m_41491_(TheHammerMod.TAB)));
    public static final RegistryObject<Item> HANDLE_GOLDEN = ITEMS.register("handle_golden", () ->
            new Item(new Item.Properties().m_41491_(TheHammerMod.TAB)));
    public static final RegistryObject<Item> HANDLE_DIAMOND = ITEMS.register("handle_diamond", () ->
            new Item(new Item.Properties().m_41491_(TheHammerMod.TAB)));
    public static final RegistryObject<Item> HANDLE_NETHERITE = ITEMS.register("handle_netherite", () ->
            new Item(new Item.Properties().m_41486_().m_41491_(TheHammerMod.TAB)));
    public static final RegistryObject<Item> HANDLE_COPPER = ITEMS.register("handle_copper", () ->
            new Item(new Item.Properties().m_41491_(TheHammerMod.TAB)));
    
    /**
     * Paxels repeat the lumber numbers tier for tier, wood 6.0/-3.2 through netherite 5.0/-3.0
     * with copper equal to iron, yet are separate literals, so changing one family leaves the
     * other as it was.
     */
    public static final RegistryObject<Item> PAXEL_WOODEN = ITEMS.register("paxel_wooden", () -> new itemPaxel(
            Tiers.WOOD, 6.0f, -3.2f, new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_STONE = ITEMS.register("paxel_stone", () -> new itemPaxel(
            Tiers.STONE, 7.0f, -3.2f, new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_IRON = ITEMS.register("paxel_iron", () -> new itemPaxel(
            Tiers.IRON, 6.0f, -3.1f, new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_GOLDEN = ITEMS.register("paxel_golden", () -> new itemPaxel(
            Tiers.GOLD, 6.0f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_DIAMOND = ITEMS.register("paxel_diamond", () -> new itemPaxel(
            Tiers.DIAMOND, 5.0f, -3.0f, new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_NETHERITE = ITEMS.register("paxel_netherite", () -> new itemPaxel(
            Tiers.NETHERITE, 5.0f, -3.0f, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> PAXEL_COPPER = ITEMS.register("paxel_copper", () -> new itemPaxel(
            materialCopperTool.COPPER, 6.0f, -3.1f, new Item.Properties()));
    /**
     * Renaming any id string here changes that item's registry id, so stacks stored under the old
     * id no longer resolve to it.
     */
    public static final RegistryObject<Item> PAXEL_ENERGY = ITEMS.register("paxel_energy", () -> new itemPaxelEnergy(
            Tiers.NETHERITE, 5.0f, -3.0f, new Item.Properties().m_41486_().setNoRepair()));
}
