// Stand-in for Minecraft 1.19.2 (not the real class): item tag keys
package net.minecraft.tags;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemTags {
  public static final TagKey<Item> f_13182_ = create(new ResourceLocation("logs"));

  public static TagKey<Item> create(ResourceLocation l) { return TagKey.m_203882_(Registry.f_122904_, l); }
}
