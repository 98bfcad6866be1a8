package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * A main-hand tool enchantment; its effect is read where the tool breaks blocks.
 */
public class enchantmentTool extends Enchantment {
    private final int maxLevel;

    public enchantmentTool(Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel) {
        super(rarity, category, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        this.maxLevel = maxLevel;
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }
}
