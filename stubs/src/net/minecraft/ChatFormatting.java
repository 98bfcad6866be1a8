// Stand-in for Minecraft 1.19.2 (not the real class): text colours and styles
package net.minecraft;

public enum ChatFormatting { GOLD, DARK_GRAY, GREEN }
