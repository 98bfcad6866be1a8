// Stand-in for Minecraft 1.19.2 (not the real class): bone-meal marker
package net.minecraft.world.level.block;

public interface BonemealableBlock {}
