// Stand-in for Minecraft 1.19.2 (not the real class): an item with its Forge hooks
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;

public class Item implements ItemLike {
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  private final Properties props;

  public Item(Properties p) { props = p; }
  public Item m_5456_() { return this; }
  public int m_41459_() { return props.max; }
  public boolean m_41465_() { return props.durability > 0; }
  public int getMaxDamage(ItemStack s) { return props.durability; }
  public int getDamage(ItemStack s) { return s.m_41782_() ? s.m_41783_().m_128451_("Damage") : 0; }
  public void setDamage(ItemStack s, int d) { s.m_41784_().m_128405_("Damage", Math.max(0, d)); }
  public float m_8102_(ItemStack s, BlockState b) { return 1; }
  public boolean m_8096_(BlockState b) { return false; }
  public boolean isCorrectToolForDrops(ItemStack s, BlockState b) { return m_8096_(b); }
  public boolean canPerformAction(ItemStack s, ToolAction a) { return false; }
  public boolean onBlockStartBreak(ItemStack s, BlockPos p, Player pl) { return false; }
  public boolean m_6813_(ItemStack s, Level l, BlockState b, BlockPos p, LivingEntity e) { return false; }
  public InteractionResult m_6225_(UseOnContext c) { return InteractionResult.PASS; }
  public InteractionResult m_6880_(ItemStack s, Player p, LivingEntity e, InteractionHand h) { return InteractionResult.PASS; }
  public void m_7373_(ItemStack s, Level l, List<Component> list, TooltipFlag f) {}
  public boolean shouldCauseReequipAnimation(ItemStack a, ItemStack b, boolean slotChanged) { return true; }
  public ICapabilityProvider initCapabilities(ItemStack s, CompoundTag nbt) { return null; }
  public boolean m_142522_(ItemStack s) { return s.m_41768_(); }
  public int m_142158_(ItemStack s) { return Math.round(13 - s.m_41773_() * 13f / s.m_41776_()); }
  public int m_142159_(ItemStack s) { return Mth.m_14169_(Math.max(0, 1 - (float) s.m_41773_() / s.m_41776_()) / 3, 1, 1); }
  public boolean isBookEnchantable(ItemStack s, ItemStack book) { return true; }
  public boolean canApplyAtEnchantingTable(ItemStack s, Enchantment e) { return e.canApplyAtEnchantingTable(s); }

  protected static BlockHitResult m_41435_(Level l, Player p, ClipContext.Fluid f) {
    double y = Math.toRadians(p.m_146908_()), x = Math.toRadians(p.m_146909_()), r = p.getReachDistance(), c = Math.cos(x);
    Vec3 e = p.m_146892_();
    return l.m_45547_(new ClipContext(e, e.m_82520_(-Math.sin(y) * c * r, -Math.sin(x) * r, Math.cos(y) * c * r), ClipContext.Block.OUTLINE, f, p));
  }

  public static class Properties {
    private int max = 64, durability;

    /**
     * Creative tab, fire resistance and no-repair are accepted but not stored, unlike the real
     * builder.
     */
    public Properties m_41491_(CreativeModeTab t) { return this; }
    public Properties m_41486_() { return this; }
    public Properties setNoRepair() { return this; }
    public Properties m_41503_(int d) { durability = d; max = 1; return this; }
    public Properties m_41499_(int d) { return durability == 0 ? m_41503_(d) : this; }
  }
}
