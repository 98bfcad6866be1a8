// Stand-in for Minecraft 1.19.2 (not the real class): loot parameter key
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {}
