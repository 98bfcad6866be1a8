// Stand-in for Forge 43 (not the real class): event factory; the destroyed-item event has no listener here.
package net.minecraftforge.event;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ForgeEventFactory {
    public static void onPlayerDestroyItem(Player player, ItemStack stack, InteractionHand hand) {}
}
