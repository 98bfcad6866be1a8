// Stand-in for Minecraft 1.19.2 (not the real class): a player (inventory, game mode, xp, action bar)
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
  private Inventory inventory = new Inventory();
  private GameType gameMode = GameType.SURVIVAL;
  public int totalExperience;
  public Component lastActionBar;

  public Player(Level l) { super(l); }
  public void useInventoryOf(Player o) { inventory = o.inventory; }
  public void setGameMode(GameType g) { gameMode = g; }
  public Inventory m_150109_() { return inventory; }
  public ItemStack m_21205_() { return inventory.m_36056_(); }
  public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
  public boolean m_36337_() { return m_7500_(); }
  /**
   * Restricts every adventure-mode action, where the real check lets a tool with matching break
   * tags through.
   */
  public boolean m_36187_(Level l, BlockPos p, GameType g) { return g == GameType.ADVENTURE || g == GameType.SPECTATOR; }
  public void m_36346_() {}
  /**
   * Only adds to the total, with no level or progress update.
   */
  public void m_6756_(int xp) { totalExperience += xp; }
  public void m_5661_(Component c, boolean actionBar) { if (actionBar) lastActionBar = c; }
  public double getReachDistance() { return m_7500_() ? 5 : 4.5; }
}
