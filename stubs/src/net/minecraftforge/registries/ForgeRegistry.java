// Stand-in for Forge 43 (not the real class): the registry behind IForgeRegistry; one per registry key.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key.location(), l -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    /**
     * A repeated id or value overwrites silently here, whereas Forge rejects a value already
     * registered under another name.
     */
    public void register(ResourceLocation id, V value) { values.put(id, value); keys.put(value, id); }
    public V getValue(ResourceLocation id) { return values.get(id); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(values.values()); }
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    public ITagManager<V> tags() { return tag -> () -> tag.resolve().stream().map(values::get).filter(Objects::nonNull); }
}
