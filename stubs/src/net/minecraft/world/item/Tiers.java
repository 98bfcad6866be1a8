// Stand-in for Minecraft 1.19.2 (not the real class): vanilla tool tiers
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.*;

public enum Tiers implements Tier {
  WOOD(0, 59, 2, 0, 15, "oak_planks"), STONE(1, 131, 4, 1, 5, "cobblestone"), IRON(2, 250, 6, 2, 14, "iron_ingot"),
  DIAMOND(3, 1561, 8, 3, 10, "diamond"), GOLD(0, 32, 12, 0, 22, "gold_ingot"), NETHERITE(4, 2031, 9, 4, 15, "netherite_ingot");
  private final int level, uses, enchant;
  private final float speed, damage;
  private final String repair;

  Tiers(int level, int uses, float speed, float damage, int enchant, String repair) { this.level = level; this.uses = uses; this.speed = speed; this.damage = damage; this.enchant = enchant; this.repair = repair; }
  public int m_6609_() { return uses; }
  public float m_6624_() { return speed; }
  public float m_6631_() { return damage; }
  public int m_6604_() { return level; }
  public int m_6601_() { return enchant; }
  /**
   * Repair takes a single item here; vanilla wooden tools repair with any planks in the planks
   * tag, not only oak.
   */
  public Ingredient m_6282_() { return Ingredient.m_43929_(Items.byId(repair)); }
}
