// Stand-in for Minecraft 1.19.2 (not the real class): a right click on a block
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
  private final Level level;
  private final Player player;
  private final InteractionHand hand;
  private final ItemStack stack;
  private final BlockHitResult hit;

  /**
   * The stack comes from m_21205_() whatever hand h is, while vanilla takes the stack held in the
   * given hand.
   */
  public UseOnContext(Player p, InteractionHand h, BlockHitResult r) { this(p.f_19853_, p, h, p.m_21205_(), r); }
  public UseOnContext(Level l, Player p, InteractionHand h, ItemStack s, BlockHitResult r) { level = l; player = p; hand = h; stack = s; hit = r; }
  public Level m_43725_() { return level; }
  public Player m_43723_() { return player; }
  public InteractionHand m_43724_() { return hand; }
  public ItemStack m_43722_() { return stack; }
  public BlockPos m_8083_() { return hit.m_82425_(); }
  public Direction m_43719_() { return hit.m_82434_(); }
}
