// Stand-in for Minecraft 1.19.2 (not the real class): a block shape
package net.minecraft.world.phys.shapes;

public class VoxelShape {}
