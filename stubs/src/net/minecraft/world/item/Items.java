// Stand-in for Minecraft 1.19.2 (not the real class): the vanilla non-block items
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Items {
  public static final Item f_41852_, f_42574_, f_151052_;

  static {
    Blocks.bootstrap();
    // Wheat seeds, carrot, cocoa beans and nether wart are plain items here, so unlike the real
    // ones they cannot place their crops.
    for (String s : ("shears copper_ingot iron_ingot gold_ingot gold_nugget raw_iron raw_gold raw_copper coal charcoal diamond emerald quartz netherite_scrap "
        + "netherite_ingot flint wheat wheat_seeds carrot nether_wart sweet_berries cocoa_beans glass clay_ball brick iron_pickaxe iron_shovel").split(" ")) {
      Item.Properties p = new Item.Properties();
      ForgeRegistries.ITEMS.register(new ResourceLocation(s), switch (s) {
        case "shears" -> new ShearsItem(p.m_41503_(238));
        case "iron_pickaxe" -> new PickaxeItem(Tiers.IRON, 1, -2.8f, p);
        case "iron_shovel" -> new ShovelItem(Tiers.IRON, 1.5f, -3f, p);
        default -> new Item(p);
      });
    }
    f_41852_ = byId("air");
    f_42574_ = byId("shears");
    f_151052_ = byId("copper_ingot");
  }

  public static void bootstrap() {}
  public static Item byId(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }
}
