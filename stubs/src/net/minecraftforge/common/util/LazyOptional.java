// Stand-in for Forge 43 (not the real class): a lazily resolved optional value.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

/**
 * Cannot be invalidated and takes no invalidation listeners, unlike Forge's LazyOptional.
 */
public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public Optional<T> resolve() {
        if (value == null && supplier != null) value = supplier.get();
        return Optional.ofNullable(value);
    }
    public boolean isPresent() { return resolve().isPresent(); }
    public void ifPresent(Consumer<? super T> c) { resolve().ifPresent(c); }
    public T orElse(T other) { return resolve().orElse(other); }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> f) { return resolve().<LazyOptional<U>>map(v -> of(() -> f.apply(v))).orElse(empty()); }
}
