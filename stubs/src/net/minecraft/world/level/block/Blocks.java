// Stand-in for Minecraft 1.19.2 (not the real class): the vanilla blocks, their items, tool-modified states
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.*;

public class Blocks {
  // ids class material speed needsTool drop xp; class: B block, P campfire, C crop, W wart, S berry bush, K cocoa, F flower,
  // G bush, U sugar cane, M stem, A attached stem, V vine body, Q command block; C W S K M A V have no block item
  private static final String TABLE = "air B AIR 0 n 0 0;stone B STONE 1.5 y cobblestone 0;cobblestone B STONE 2 y - 0;netherrack B STONE 0.4 y - 0;"
      + "end_stone B STONE 3 y - 0;obsidian B STONE 50 y - 0;bedrock B STONE -1 n - 0;coal_ore B STONE 3 y coal 1;iron_ore B STONE 3 y raw_iron 0;"
      + "copper_ore B STONE 3 y raw_copper 0;gold_ore B STONE 3 y raw_gold 0;diamond_ore B STONE 3 y diamond 3;emerald_ore B STONE 3 y emerald 3;"
      + "nether_gold_ore B STONE 3 y gold_nugget 0;nether_quartz_ore B STONE 3 y quartz 2;ancient_debris B METAL 30 y - 0;"
      + "copper_block,exposed_copper,waxed_copper_block B METAL 3 y - 0;dirt B DIRT 0.5 n - 0;grass_block B GRASS 0.6 n dirt 0;"
      + "farmland B DIRT 0.6 n dirt 0;dirt_path B DIRT 0.65 n dirt 0;gravel B SAND 0.6 n - 0;sand B SAND 0.5 n - 0;"
      + "oak_log,stripped_oak_log,birch_log,stripped_birch_log,oak_planks,birch_planks B WOOD 2 n - 0;mushroom_stem B WOOD 0.2 n - 0;"
      + "clay B CLAY 0.6 n clay_ball*4 0;shulker_box B SHULKER_SHELL 2 n - 0;oak_leaves B LEAVES 0.2 n ! 0;white_wool B WOOL 0.8 n - 0;campfire P WOOD 2 n - 0;wheat C PLANT 0 n wheat_seeds/wheat,wheat_seeds 0;"
      + "carrots C PLANT 0 n carrot/carrot*2 0;nether_wart W PLANT 0 n nether_wart/nether_wart*2 0;sweet_berry_bush S PLANT 0 n sweet_berries 0;"
      + "cocoa K PLANT 0.2 n cocoa_beans 0;poppy,dandelion F PLANT 0 n - 0;grass G REPLACEABLE_PLANT 0 n 0 0;sugar_cane U PLANT 0 n - 0;"
      + "melon_stem M PLANT 0 n 0 0;attached_melon_stem A PLANT 0 n 0 0;weeping_vines_plant V PLANT 0 n 0 0;command_block Q METAL -1 n 0 0";
  private static final Map<String, String> MODIFIED = new HashMap<>();
  public static final Block f_50016_, f_50069_, f_50134_, f_50259_, f_50490_;

  static {
    // Drop counts and xp are fixed here; vanilla rolls them, so diamond ore gives 3 to 7 xp and
    // gravel sometimes flint instead of itself.
    for (String row : TABLE.split(";")) {
      String[] f = row.split(" ");
      char c = f[1].charAt(0);
      int age = "CWSK".indexOf(c) < 0 ? 0 : c == 'C' ? 7 : c == 'K' ? 2 : 3;
      Block.Properties p = new Block.Properties(Material.get(f[2]), Float.parseFloat(f[3]), f[4].equals("y"), f[5], Integer.parseInt(f[6]), age == 0 ? null : IntegerProperty.m_61631_("age", 0, age));
      for (String id : f[0].split(",")) {
        Block b = switch (c) {
          case 'P' -> new CampfireBlock(p);
          case 'C' -> new CropBlock(p);
          case 'W' -> new NetherWartBlock(p);
          case 'S' -> new Berry(p);
          case 'K' -> new Cocoa(p);
          case 'F' -> new FlowerBlock(p);
          case 'G' -> new BushBlock(p);
          case 'U' -> new SugarCaneBlock(p);
          case 'M' -> new StemBlock(p);
          case 'A' -> new AttachedStemBlock(p);
          case 'V' -> new GrowingPlantBodyBlock(p);
          case 'Q' -> new Command(p);
          default -> new Block(p);
        };
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), b);
        if ("CWSKMAV".indexOf(c) < 0) ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(b, new Item.Properties()));
      }
    }
    // Only these pairs change; vanilla also tills dirt paths and coarse dirt and strips every log
    // and wood kind.
    for (String m : ("hoe_till:dirt>farmland hoe_till:grass_block>farmland shovel_flatten:dirt>dirt_path shovel_flatten:grass_block>dirt_path "
        + "axe_strip:oak_log>stripped_oak_log axe_strip:birch_log>stripped_birch_log axe_scrape:exposed_copper>copper_block axe_wax_off:waxed_copper_block>copper_block").split(" ")) {
      String[] kv = m.split("[:>]");
      MODIFIED.put(kv[0] + " " + kv[1], kv[2]);
    }
    f_50016_ = byId("air");
    f_50069_ = byId("stone");
    f_50134_ = byId("netherrack");
    f_50259_ = byId("end_stone");
    f_50490_ = byId("sweet_berry_bush");
  }

  public static void bootstrap() {}
  public static Block byId(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)); }

  /**
   * Gives the target's default state; vanilla axe stripping keeps the log's axis.
   */
  public static BlockState modified(String action, BlockState s) {
    String to = MODIFIED.get(action + " " + s.m_60734_().id().m_135815_());
    return to == null ? null : byId(to).m_49966_();
  }

  private static class Berry extends BushBlock implements BonemealableBlock { Berry(Properties p) { super(p); } }
  private static class Cocoa extends Block implements BonemealableBlock { Cocoa(Properties p) { super(p); } }
  private static class Command extends Block implements GameMasterBlock { Command(Properties p) { super(p); } }
}
