// Stand-in for Minecraft 1.19.2 (not the real class): marker for operator-only blocks
package net.minecraft.world.level.block;

public interface GameMasterBlock {}
