// Stand-in for Minecraft 1.19.2 (not the real class): the server destroy path
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import standin.*;

public class ServerPlayerGameMode {
  protected ServerLevel f_9244_;
  protected final ServerPlayer f_9245_;
  private GameType f_9247_ = GameType.SURVIVAL;

  public ServerPlayerGameMode(ServerPlayer p) { f_9245_ = p; f_9244_ = (ServerLevel) p.f_19853_; }
  void mode(GameType g) { f_9247_ = g; }
  public boolean m_9295_() { return f_9247_ == GameType.CREATIVE; }
  private boolean removeBlock(BlockPos p, boolean canHarvest) { return f_9244_.m_8055_(p).onDestroyedByPlayer(f_9244_, p, f_9245_, canHarvest, f_9244_.m_6425_(p)); }

  public boolean m_9280_(BlockPos pos) {
    Object r = Mixins.overwrite(this, "m_9280_", pos);
    if (r != Mixins.NONE) return (Boolean) r;
    BlockState s = f_9244_.m_8055_(pos);
    int exp = ForgeHooks.onBlockBreakEvent(f_9244_, f_9247_, f_9245_, pos);
    // Unlike the real method, this skips the game-master-block and build-restriction checks and
    // passes null as the block entity when dropping.
    if (exp == -1 || f_9245_.m_21205_().onBlockStartBreak(pos, f_9245_)) return false;
    if (m_9295_()) { removeBlock(pos, false); return true; }
    ItemStack tool = f_9245_.m_21205_(), copy = tool.m_41777_();
    boolean harvest = s.canHarvestBlock(f_9244_, pos, f_9245_);
    tool.m_41686_(f_9244_, s, pos, f_9245_);
    boolean removed = removeBlock(pos, harvest);
    if (removed && harvest) s.m_60734_().m_6240_(f_9244_, f_9245_, pos, s, null, copy);
    if (removed && exp > 0) s.m_60734_().m_49805_(f_9244_, pos, exp);
    return true;
  }
}
