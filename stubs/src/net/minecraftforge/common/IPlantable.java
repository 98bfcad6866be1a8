// Stand-in for Forge 43 (not the real class): marker for blocks that are plants.
package net.minecraftforge.common;

public interface IPlantable {}
