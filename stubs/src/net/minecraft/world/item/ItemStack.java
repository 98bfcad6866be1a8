// Stand-in for Minecraft 1.19.2 (not the real class): a stack (count, NBT, damage, enchantments, capabilities)
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
  private final Item item;
  private int count;
  private CompoundTag tag;
  private ICapabilityProvider caps;
  private boolean capsMade;

  public ItemStack(ItemLike i) { this(i, 1); }
  public ItemStack(ItemLike i, int n) { item = i == null ? null : i.m_5456_(); count = n; }
  public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
  public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
  public int m_41613_() { return count; }
  public void m_41764_(int n) { count = n; }
  public void m_41774_(int n) { count -= n; }
  public int m_41741_() { return m_41720_().m_41459_(); }
  public boolean m_41782_() { return tag != null; }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
  public int m_41773_() { return m_41720_().getDamage(this); }
  public int m_41776_() { return m_41720_().getMaxDamage(this); }
  public void m_41721_(int d) { m_41720_().setDamage(this, d); }
  public boolean m_41768_() { return m_41776_() > 0 && m_41773_() > 0; }
  public boolean isCorrectToolForDrops(BlockState s) { return m_41720_().isCorrectToolForDrops(this, s); }
  public boolean canPerformAction(ToolAction a) { return m_41720_().canPerformAction(this, a); }
  public boolean onBlockStartBreak(BlockPos p, Player pl) { return m_41720_().onBlockStartBreak(this, p, pl); }
  public void m_41686_(Level l, BlockState s, BlockPos p, Player pl) { m_41720_().m_6813_(this, l, s, p, pl); }
  public InteractionResult m_41647_(Player p, LivingEntity e, InteractionHand h) { return m_41720_().m_6880_(this, p, e, h); }
  public boolean m_204117_(TagKey<Item> t) { return t.resolve().contains(ForgeRegistries.ITEMS.getKey(m_41720_())); }
  public static boolean m_41746_(ItemStack a, ItemStack b) { return a == b || !a.m_41619_() && !b.m_41619_() && a.item == b.item; }
  public int getEnchantmentLevel(Enchantment e) { return EnchantmentHelper.getTagEnchantmentLevel(e, this); }
  public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }

  /**
   * Copies only item, count and tag; the real copy also carries capability data, so a copy here
   * starts with fresh capabilities.
   */
  public ItemStack m_41777_() {
    if (m_41619_()) return f_41583_;
    ItemStack s = new ItemStack(item, count);
    if (tag != null) s.tag = tag.m_6426_();
    return s;
  }

  public <T extends LivingEntity> void m_41622_(int n, T e, Consumer<T> onBroken) {
    // Applies the damage directly, skipping the real Unbreaking roll, damage hook and break
    // statistic.
    if (e.f_19853_.f_46443_ || m_41776_() <= 0 || e instanceof Player p && p.m_7500_()) return;
    int d = m_41773_() + n;
    m_41721_(d);
    if (d >= m_41776_()) { onBroken.accept(e); m_41774_(1); m_41721_(0); }
  }

  /**
   * Stores enchantments as a compound keyed by id, where the real method appends id and level
   * entries to a list.
   */
  public void m_41663_(Enchantment e, int level) {
    CompoundTag t = m_41784_().m_128469_("Enchantments");
    t.m_128405_(ForgeRegistries.ENCHANTMENTS.getKey(e).toString(), level);
    tag.m_128365_("Enchantments", t);
  }

  public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) {
    if (!capsMade) { capsMade = true; caps = m_41720_().initCapabilities(this, null); }
    return caps == null ? LazyOptional.empty() : caps.getCapability(c, d);
  }
  public <T> LazyOptional<T> getCapability(Capability<T> c) { return getCapability(c, null); }
}
