// Stand-in for Minecraft 1.19.2 (not the real class): registry keys
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class Registry<T> {
  public static final ResourceKey<Registry<Block>> f_122901_ = new ResourceKey<>(new ResourceLocation("block"));
  public static final ResourceKey<Registry<Item>> f_122904_ = new ResourceKey<>(new ResourceLocation("item"));
}
