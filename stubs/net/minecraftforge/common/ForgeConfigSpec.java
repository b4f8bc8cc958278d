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
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(at(name), defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }
        public ForgeConfigSpec build() { ForgeConfigSpec spec = new ForgeConfigSpec(); values.forEach(v -> v.spec = spec); return spec; }
        private List<String> at(String name) { List<String> full = new ArrayList<>(path); full.add(name); return full; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private ForgeConfigSpec spec;
        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) { this.path = path; this.defaultValue = defaultValue; this.validator = validator; }
        public T get() {
            Object value = spec == null || spec.config == null ? null : spec.config.get(path);
            return value != null && validator.test(value) ? convert(value) : defaultValue;
        }
        @SuppressWarnings("unchecked")
        protected T convert(Object value) { return (T) value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, v -> v instanceof Boolean); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) { super(path, defaultValue, v -> v instanceof Number n && n.longValue() >= min && n.longValue() <= max); }
        @Override protected Integer convert(Object value) { return ((Number) value).intValue(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) { super(path, defaultValue, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max); }
        @Override protected Double convert(Object value) { return ((Number) value).doubleValue(); }
    }
}
