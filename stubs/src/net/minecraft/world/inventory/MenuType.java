// Stand-in for Minecraft 1.19.2 (not the real class): menu type
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {}
