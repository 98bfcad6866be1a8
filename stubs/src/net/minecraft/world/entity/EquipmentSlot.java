// Stand-in for Minecraft 1.19.2 (not the real class): equipment slots
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
