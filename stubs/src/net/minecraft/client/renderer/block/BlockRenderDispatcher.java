// Stand-in for Minecraft 1.19.2 client (not the real class): records each breaking overlay's position instead of drawing it.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    public static final List<BlockPos> overlays = new ArrayList<>();

    public void renderBreakingTexture(BlockState state, BlockPos pos, Level level, PoseStack pose, VertexConsumer consumer, ModelData data) {
        overlays.add(pos);
    }
}
