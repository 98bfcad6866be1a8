// Stand-in for Minecraft 1.19.2 (not the real class): tooltip detail flag
package net.minecraft.world.item;

public interface TooltipFlag {
  enum Default implements TooltipFlag { NORMAL }
}
