/*
 * Builds two Forge config specs in one construction: a server spec with seed, chance and energy
 * settings under a "The Hammer Mod" section, and a client spec with three highlight colour strings
 * under "Block Highlight Colours". Each define call returns a value handle kept in a public field,
 * read by callers once the specs are registered and loaded.
 */
package calmedex.thehammermod.init;

import net.minecraftforge.common.ForgeConfigSpec;

public class initConfigs
{
	public final ForgeConfigSpec SERVER;
	public final ForgeConfigSpec CLIENT;

	public initConfigs()
	{
		final ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
		// Each push is paired with a pop before build, so every entry defined between them is
		// nested in that section.
		serverBuilder.push("The Hammer Mod");
		
		requiresSeeds = serverBuilder.comment( 
				"Sickles require seeds for auto planting?  Default: true",
				"eg: If you harvest carrots, then you must have carrots in your inventory to auto-re-plant",
				"seeds will be taken from drops if necessary")
				.define("requiresSeeds", true);

		// A whole-number percentage from 1 to 100, default 30.
		minersDelightChance = serverBuilder.comment("% Chance that mining Stone, Netherrack or End Stone produce extra random ores?  Default: 30")
				.defineInRange("minersDelightChance", 30, 1, 100);

		// Only the lower bound of 1000 really limits this value, since the upper bound is
		// Integer.MAX_VALUE.
		toolsEnergyCapacity = serverBuilder.comment("Total amount of energy a tool can store.  Default: 10,000 FE")
				.defineInRange("toolsEnergyCapacity", 10000, 1000, Integer.MAX_VALUE);

		toolsEnergySilkyplier = serverBuilder.comment("Energy cost addition for using Silk-Touch enchantment.  Default: 10")
				.defineInRange("toolsEnergySilkyplier", 10, 0, 100);

		serverBuilder.pop();
		SERVER = serverBuilder.build();
		
		final ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
		clientBuilder.comment("https://www.w3schools.com/colors/colors_hexadecimal.asp");
		clientBuilder.push("Block Highlight Colours");
		
		// Kept as free text; the spec checks no hex format, so whatever string the file holds
		// reaches the code reading this handle.
		colorPrimaryBreakable = clientBuilder.comment( 
				"Hexadecimal value of colour for highlight of breakable (left-click) blocks.  Default: #00FF00",
				"set to 0 for black, like Vanilla Minecraft")
				.define("colorPrimaryBreakable", "#00FF00");
		
		colorNonBreakable = clientBuilder.comment( 
				"Hexadecimal value of colour for highlight of non-breakable blocks.  Default: #990501",
				"set to 0 for black, like Vanilla Minecraft")
				.define("colorNonBreakable", "#990501");
		
		colorSecondaryBreakable = clientBuilder.comment( 
				"Hexadecimal value of colour for highlight of secondary breakable (right-click) blocks.  Default: #FF8B3D",
				"set to 0 for black, like Vanilla Minecraft")
				.define("colorSecondaryBreakable", "#FF8B3D");
		
		clientBuilder.pop();
		CLIENT = clientBuilder.build();
	}
	
	public ForgeConfigSpec.BooleanValue requiresSeeds;
	public ForgeConfigSpec.BooleanValue allowLumberAxeToChopLeaves;
	public ForgeConfigSpec.BooleanValue allowLumberAxeToChopNetherTrees;
	public ForgeConfigSpec.BooleanValue allowLumberAxeToChopMushrooms;
	/**
	 * Assigned in the constructor from the defineInRange calls, so get() yields a value inside the
	 * declared range.
	 */
	public ForgeConfigSpec.IntValue     minersDelightChance;
	public ForgeConfigSpec.IntValue     toolsEnergyCapacity;
	public ForgeConfigSpec.IntValue     toolsEnergySilkyplier;
	
	/**
	 * Assigned from the client builder, so these belong to CLIENT, not SERVER.
	 */
	public ForgeConfigSpec.ConfigValue<String> colorPrimaryBreakable;
	public ForgeConfigSpec.ConfigValue<String> colorNonBreakable;
	public ForgeConfigSpec.ConfigValue<String> colorSecondaryBreakable;
}
