// Stand-in for Minecraft 1.19.2 client (not the real class): the main and crumbling buffer sources.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource main = new MultiBufferSource.BufferSource(), crumbling = new MultiBufferSource.BufferSource();
    public MultiBufferSource.BufferSource m_110104_() { return main; }
    public MultiBufferSource.BufferSource m_110108_() { return crumbling; }
}
