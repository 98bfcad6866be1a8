// Stand-in for Minecraft 1.19.2 client (not the real class): particles are not shown.
package net.minecraft.client.particle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ParticleEngine {
    public void m_107355_(BlockPos pos, BlockState state) {}
}
