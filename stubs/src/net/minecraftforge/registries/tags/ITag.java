// Stand-in for Forge 43 (not the real class): the values of one tag.
package net.minecraftforge.registries.tags;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.util.RandomSource;

public interface ITag<V> {
    Stream<V> stream();
    default boolean isEmpty() { return stream().findAny().isEmpty(); }
    default boolean contains(V value) { return stream().anyMatch(v -> v == value); }
    default Optional<V> getRandomElement(RandomSource random) {
        List<V> l = stream().toList();
        return l.isEmpty() ? Optional.empty() : Optional.of(l.get(random.m_188503_(l.size())));
    }
}
