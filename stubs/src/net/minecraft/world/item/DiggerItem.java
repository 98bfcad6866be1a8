// Stand-in for Minecraft 1.19.2 (not the real class): a mining tool (mineable tag, tier speed and level)
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class DiggerItem extends Item {
  private static final TagKey<Block> STONE = tag("needs_stone_tool"), IRON = tag("needs_iron_tool"), DIAMOND = tag("needs_diamond_tool");
  private final Tier tier;
  private final TagKey<Block> blocks;

  /**
   * Ignores damage and speed, which the real class turns into attack modifiers.
   */
  public DiggerItem(float damage, float speed, Tier t, TagKey<Block> b, Properties p) { super(p.m_41499_(t.m_6609_())); tier = t; blocks = b; }
  static TagKey<Block> tag(String path) { return BlockTags.create(new ResourceLocation(path)); }
  public float m_8102_(ItemStack s, BlockState b) { return b.m_204336_(blocks) ? tier.m_6624_() : 1; }
  public boolean m_8096_(BlockState b) { return b.m_204336_(blocks) && tier.m_6604_() >= (b.m_204336_(DIAMOND) ? 3 : b.m_204336_(IRON) ? 2 : b.m_204336_(STONE) ? 1 : 0); }

  public boolean m_6813_(ItemStack s, Level l, BlockState b, BlockPos p, LivingEntity e) {
    if (!l.f_46443_ && b.m_60800_(l, p) != 0) s.m_41622_(1, e, x -> x.m_21166_(EquipmentSlot.MAINHAND));
    return true;
  }
}
