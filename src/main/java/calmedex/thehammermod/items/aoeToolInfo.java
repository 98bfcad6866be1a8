package calmedex.thehammermod.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * What the block highlight knows of the held tool; remainingDurability is the budget, lowered in
 * place as blocks are added.
 */
public class aoeToolInfo {
    public final Item handItem;
    public final aoeBase.TOOL_TYPES aoeType;
    public int remainingDurability;
    public final int costSilkTouch;
    public final int grassType;
    public final boolean isEnergy;

    public aoeToolInfo(ItemStack handStack, Item handItem, aoeBase.TOOL_TYPES aoeType, int remainingDurability, int costSilkTouch, int grassType, boolean isEnergy) {
        this.handItem = handItem;
        this.aoeType = aoeType;
        this.remainingDurability = remainingDurability;
        this.costSilkTouch = costSilkTouch;
        this.grassType = grassType;
        this.isEnergy = isEnergy;
    }
}
