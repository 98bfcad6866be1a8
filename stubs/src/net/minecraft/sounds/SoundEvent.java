// Stand-in for Minecraft 1.19.2 (not the real class): a sound id
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(ResourceLocation location) {}
