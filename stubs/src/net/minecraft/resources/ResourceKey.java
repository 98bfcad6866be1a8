// Stand-in for Minecraft 1.19.2 (not the real class): registry key
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
