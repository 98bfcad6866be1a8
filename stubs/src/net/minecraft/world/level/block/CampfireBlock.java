// Stand-in for Minecraft 1.19.2 (not the real class): a campfire with a lit property
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CampfireBlock extends Block {
  public static final BooleanProperty f_51227_ = BooleanProperty.m_61465_("lit");

  public CampfireBlock(Properties p) { super(p); defaultState = defaultState.m_61124_(f_51227_, true); }
  public static void m_152749_(Entity e, Level l, BlockPos p, BlockState s) {}
}
