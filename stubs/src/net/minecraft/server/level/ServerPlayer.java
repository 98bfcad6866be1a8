// Stand-in for Minecraft 1.19.2 (not the real class): the server player
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
  public final ServerPlayerGameMode f_8941_;

  public ServerPlayer(ServerLevel l) { super(l); f_8941_ = new ServerPlayerGameMode(this); }
  public void setGameMode(GameType g) { super.setGameMode(g); f_8941_.mode(g); }
}
