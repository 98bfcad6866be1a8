// Stand-in for Minecraft 1.19.2 (not the real class): block tag keys
package net.minecraft.tags;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockTags {
  public static final TagKey<Block> f_13106_ = create(new ResourceLocation("logs"));

  public static TagKey<Block> create(ResourceLocation l) { return TagKey.m_203882_(Registry.f_122901_, l); }
}
