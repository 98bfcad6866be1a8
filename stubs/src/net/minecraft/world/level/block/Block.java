// Stand-in for Minecraft 1.19.2 (not the real class): a block (material, speed, tool rule, drops, xp, age)
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.registries.*;
import standin.*;

public class Block implements ItemLike {
  // drop: "-" itself, "0" nothing, "!" itself to shears only, else "id[*n],..." with an optional "/<when ripe>" list
  public record Properties(Material material, float speed, boolean tool, String drop, int xp, IntegerProperty age) {}

  public final Properties properties;
  protected BlockState defaultState;

  public Block(Properties p) {
    properties = p;
    defaultState = new BlockState(this, p.age() == null ? Map.of() : Map.of(p.age(), 0));
  }

  public ResourceLocation id() { return ForgeRegistries.BLOCKS.getKey(this); }
  public BlockState m_49966_() { return defaultState; }
  public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_); }
  public static Block m_49814_(Item i) { return i instanceof BlockItem b ? b.m_40614_() : Blocks.f_50016_; }
  protected boolean ripe(BlockState s) { return properties.age() == null || s.m_61143_(properties.age()).equals(Collections.max(properties.age().m_6908_())); }
  public ItemStack m_7397_(Level l, BlockPos pos, BlockState s) { return properties.age() == null ? new ItemStack(this) : new ItemStack(Items.byId(properties.drop().split("[/,*]")[0])); }
  public boolean canHarvestBlock(BlockState s, Level l, BlockPos pos, Player p) { return !properties.tool() || p.m_21205_().isCorrectToolForDrops(s); }
  /**
   * Only drops items on a server level; vanilla also awards the mined stat and adds food
   * exhaustion.
   */
  public void m_6240_(Level l, Player p, BlockPos pos, BlockState s, BlockEntity be, ItemStack tool) { if (l instanceof ServerLevel sl) getDrops(s, sl, pos, be, p, tool).forEach(i -> m_49840_(l, pos, i)); }
  public static void m_49840_(Level l, BlockPos p, ItemStack s) { if (!s.m_41619_()) l.m_7967_(new ItemEntity(l, p.m_123341_() + .5, p.m_123342_() + .5, p.m_123343_() + .5, s)); }
  /**
   * Spawns one orb every time; vanilla first checks the doTileDrops rule and may split the xp into
   * several orbs.
   */
  public void m_49805_(ServerLevel l, BlockPos p, int xp) { l.m_7967_(new ExperienceOrb(l, p.m_123341_() + .5, p.m_123342_() + .5, p.m_123343_() + .5, xp)); }

  /**
   * Drops come from the Properties drop string, not from loot tables as in vanilla, with silk
   * touch, shears and block-entity contents handled inline.
   */
  public static List<ItemStack> getDrops(BlockState s, ServerLevel l, BlockPos pos, BlockEntity be, Entity e, ItemStack tool) {
    ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
    Block b = s.m_60734_();
    String d = b.properties.drop();
    if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44985_, tool) > 0 && b.m_5456_() != Items.f_41852_ || d.equals("-") || d.equals("!") && tool.m_41720_() instanceof ShearsItem)
      loot.add(new ItemStack(b));
    else if (!d.equals("0") && !d.equals("!"))
      for (String i : d.split("/")[d.contains("/") && b.ripe(s) ? 1 : 0].split(",")) {
        String[] n = i.split("\\*");
        loot.add(new ItemStack(Items.byId(n[0]), n.length > 1 ? Integer.parseInt(n[1]) : 1));
      }
    if (be != null) loot.addAll(be.items); // the items a block entity holds drop with it, as a shulker box's do
    Map<LootContextParam<?>, Object> m = new HashMap<>();
    m.put(LootContextParams.f_81463_, tool);
    m.put(LootContextParams.f_81461_, s);
    m.put(LootContextParams.f_81455_, e);
    m.put(LootContextParams.f_81460_, new Vec3(pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5));
    loot = ForgeHooks.modifyLoot(b.id(), loot, new LootContext(l, m));
    return Mixins.onReturn(Block.class, "getDrops", (List<ItemStack>) loot, s, l, pos, be, e, tool);
  }
}
