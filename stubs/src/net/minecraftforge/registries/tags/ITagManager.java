// Stand-in for Forge 43 (not the real class): tag lookup of a registry.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    ITag<V> getTag(TagKey<V> key);
}
