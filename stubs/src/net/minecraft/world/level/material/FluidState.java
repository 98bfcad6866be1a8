// Stand-in for Minecraft 1.19.2 (not the real class): fluid state
package net.minecraft.world.level.material;

public class FluidState {}
