// Stand-in for Minecraft 1.19.2 (not the real class): block entity, with the items it holds
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.world.item.*;

public class BlockEntity {
  public final List<ItemStack> items = new ArrayList<>();
}
