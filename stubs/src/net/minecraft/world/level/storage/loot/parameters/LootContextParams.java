// Stand-in for Minecraft 1.19.2 (not the real class): loot parameter keys
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/**
 * The keys here carry no id, unlike the real named parameters.
 */
public class LootContextParams {
  public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>();
  public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>();
  public static final LootContextParam<BlockState> f_81461_ = new LootContextParam<>();
  public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>();
}
