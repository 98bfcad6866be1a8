// Stand-in for Minecraft 1.19.2 (not the real class): game modes
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
