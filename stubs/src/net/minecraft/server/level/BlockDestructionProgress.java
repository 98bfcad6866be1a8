// Stand-in for Minecraft 1.19.2 client (not the real class): a block's crack progress (0..9).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class BlockDestructionProgress {
    private final BlockPos pos;
    private int progress;
    public BlockDestructionProgress(int id, BlockPos pos) { this.pos = pos; }
    public BlockPos m_139985_() { return pos; }
    public int m_139988_() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
}
