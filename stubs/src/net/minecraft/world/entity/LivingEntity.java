// Stand-in for Minecraft 1.19.2 (not the real class): a living entity
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
  public LivingEntity(Level l) { super(l); }
  public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
  public void m_21166_(EquipmentSlot s) {}
  public void m_21190_(InteractionHand h) {}
}
