// Stand-in for Minecraft 1.19.2 client (not the real class): a render type token.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType();
    public static RenderType m_110504_() { return LINES; }
}
