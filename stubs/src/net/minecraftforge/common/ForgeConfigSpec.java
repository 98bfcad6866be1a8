// Stand-in for Forge 43 (not the real class): a config spec; values fall back to their default when missing, mistyped or out of range.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(UnmodifiableConfig file) { values.forEach(v -> v.load(file)); } // stand-in; null = defaults

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * The comment lines are dropped here, whereas Forge keeps them for the next defined value.
         */
        public Builder comment(String... lines) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public <T> ConfigValue<T> define(String name, T def) { return add(new ConfigValue<>(at(name), def)); }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(at(name), def)); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(at(name), def, min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
        private List<String> at(String name) { List<String> p = new ArrayList<>(path); p.add(name); return p; }
        private <V extends ConfigValue<?>> V add(V v) { values.add(v); return v; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T def;
        private T value;
        ConfigValue(List<String> path, T def) { this.path = path; this.def = def; value = def; }
        /**
         * Returns the default until load runs, whereas Forge's get throws if the config is not yet
         * loaded.
         */
        public T get() { return value; }
        public void set(T v) { value = v; }
        boolean valid(T v) { return true; }
        @SuppressWarnings("unchecked")
        void load(UnmodifiableConfig file) {
            Object raw = file == null ? null : file.get(path);
            value = def.getClass().isInstance(raw) && valid((T) raw) ? (T) raw : def;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;
        IntValue(List<String> path, int def, int min, int max) { super(path, def); this.min = min; this.max = max; }
        boolean valid(Integer v) { return v >= min && v <= max; }
    }
}
