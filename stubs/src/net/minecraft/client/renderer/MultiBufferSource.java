// Stand-in for Minecraft 1.19.2 client (not the real class): hands out vertex consumers that draw nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public VertexConsumer m_6299_(RenderType type) { return new VertexConsumer() {}; }
    }
}
