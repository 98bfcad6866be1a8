// Stand-in for Mojang Blaze3D (not the real class): a stack of poses; nothing is transformed.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public class PoseStack {
    public record Pose(Matrix4f m_85861_, Matrix3f m_85864_) {}
    private final Pose pose = new Pose(new Matrix4f(), new Matrix3f());
    public void m_85836_() {}
    public void m_85849_() {}
    public void m_85837_(double x, double y, double z) {}
    public Pose m_85850_() { return pose; }
}
