// Stand-in for Minecraft 1.19.2 client (not the real class): the view, at the local player's eyes.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    public Vec3 m_90583_() { return Minecraft.m_91087_().f_91074_.m_146892_(); }
    public Entity m_90592_() { return Minecraft.m_91087_().f_91074_; }
}
