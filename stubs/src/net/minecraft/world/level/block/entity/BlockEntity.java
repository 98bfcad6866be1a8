// Stand-in for Minecraft 1.19.2 (not the real class): block entity
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
