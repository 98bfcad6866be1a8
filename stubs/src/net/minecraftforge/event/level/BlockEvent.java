// Stand-in for Forge 43 (not the real class): block events.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;
    public BlockEvent(Level level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }
    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    public static class BreakEvent extends BlockEvent {
        private final Player player;
        private int exp;
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(level, pos, state);
            this.player = player;
            ItemStack tool = player.m_21205_();
            // A null state throws here, whereas Forge's BreakEvent gives zero experience for it.
            if (state.canHarvestBlock(level, pos, player)) exp = state.getExpDrop(level, level.f_46441_, pos,
                EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44987_, tool), EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44985_, tool));
        }
        public Player getPlayer() { return player; }
        public int getExpToDrop() { return exp; }
        public void setExpToDrop(int exp) { this.exp = exp; }
    }
}
