// Stand-in for Mojang Blaze3D (not the real class): wraps a consumer for crack overlays.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public class SheetedDecalTextureGenerator implements VertexConsumer {
    public SheetedDecalTextureGenerator(VertexConsumer delegate, Matrix4f pose, Matrix3f normal) {}
}
