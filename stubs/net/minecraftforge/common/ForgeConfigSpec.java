// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;
    public void setConfig(UnmodifiableConfig config) { this.config = config; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(at(name), defaultValue)); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(at(name), defaultValue, min, max)); }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(at(name), defaultValue, min, max)); }
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(at(name), defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator) ? (List<T>) list : null));
        }
        public ForgeConfigSpec build() { ForgeConfigSpec spec = new ForgeConfigSpec(); values.forEach(v -> v.spec = spec); return spec; }
        private List<String> at(String name) { List<String> full = new ArrayList<>(path); full.add(name); return full; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    /** A value reads as its default unless the loaded config holds a valid one. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, T> valid;
        private ForgeConfigSpec spec;
        ConfigValue(List<String> path, T defaultValue, Function<Object, T> valid) { this.path = path; this.defaultValue = defaultValue; this.valid = valid; }
        public T get() {
            // With no config set this yields the default, where Forge throws; a mistyped or
            // out-of-range value also reads as the default.
            T value = spec.config == null ? null : valid.apply(spec.config.get(path));
            return value == null ? defaultValue : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, v -> v instanceof Boolean b ? b : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) { super(path, defaultValue, v -> v instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) { super(path, defaultValue, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null); }
    }
}
