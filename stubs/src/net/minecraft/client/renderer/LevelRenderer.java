// Stand-in for Minecraft 1.19.2 client (not the real class): records each outlined shape instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.BlockDestructionProgress;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LevelRenderer {
    public record Outline(double x, double y, double z, float r, float g, float b) {}
    public static final List<Outline> outlines = new ArrayList<>();
    public final Int2ObjectMap<BlockDestructionProgress> f_109408_ = new Int2ObjectOpenHashMap<>();
    public final RenderBuffers f_109464_ = new RenderBuffers();

    /**
     * Draws nothing, unlike Minecraft: it records only position and colour and ignores pose,
     * consumer, shape and alpha.
     */
    public static void m_109782_(PoseStack pose, VertexConsumer consumer, VoxelShape shape, double x, double y, double z, float r, float g, float b, float a) {
        outlines.add(new Outline(x, y, z, r, g, b));
    }
}
