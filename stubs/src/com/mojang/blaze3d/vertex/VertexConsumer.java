// Stand-in for Mojang Blaze3D (not the real class): takes vertices; draws nothing.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
