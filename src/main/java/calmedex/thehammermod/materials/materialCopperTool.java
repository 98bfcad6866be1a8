/*
 * Gives the copper tool tier as fixed values. Every method returns a constant, and repairs take a
 * single vanilla item.
 */
package calmedex.thehammermod.materials;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

/**
 * The copper tool tier, between stone and iron, repaired with copper ingots.
 */
public enum materialCopperTool implements Tier {
    COPPER;

    @Override public int m_6609_() { return 190; }
    @Override public float m_6624_() { return 5.0F; }
    @Override public float m_6631_() { return 1.5F; }
    /**
     * copperToolsUseTheCopperTier relies on this level of 1: iron ore drops, gold ore does not.
     */
    @Override public int m_6604_() { return 1; }
    @Override public int m_6601_() { return 10; }
    @Override public @NotNull Ingredient m_6282_() { return Ingredient.m_43929_(Items.f_151052_); }
}
