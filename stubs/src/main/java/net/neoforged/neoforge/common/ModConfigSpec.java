// Stand-in for NeoForge's ModConfigSpec: the values are read through night-config from a TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private Config config;

    public void load(Path file) {
        // A missing file gives an empty config, so each value reads as its default; NeoForge
        // instead writes a file of defaults.
        config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder push(String path) {
            section.add(path);
            return this;
        }

        public Builder pop() {
            section.removeLast();
            return this;
        }

        /**
         * The comment is dropped here; NeoForge writes it into the config file above the entry.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, path, defaultValue);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return new EnumValue<>(this, path, defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(this, path, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(this, path, defaultValue, min, max);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ModConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        /** Gives null for a missing value or one of the wrong type. */
        private final Function<Object, T> reader;

        ConfigValue(Builder builder, String key, T defaultValue, Function<Object, T> reader) {
            spec = builder.spec;
            path = new ArrayList<>(builder.section);
            path.add(key);
            this.defaultValue = defaultValue;
            this.reader = reader;
        }

        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Config not loaded: " + path);
            }
            // Missing or bad values fall back on every read, and the file stays unchanged;
            // NeoForge corrects them on load and saves the file.
            T value = reader.apply(spec.config.get(path));
            return value == null ? defaultValue : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String key, boolean defaultValue) {
            super(builder, key, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String key, int defaultValue, int min, int max) {
            super(builder, key, defaultValue, raw -> raw instanceof Integer || raw instanceof Long ? Math.clamp(((Number) raw).longValue(), min, max) : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String key, double defaultValue, double min, double max) {
            super(builder, key, defaultValue, raw -> raw instanceof Number n ? Math.clamp(n.doubleValue(), min, max) : null);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(Builder builder, String key, T defaultValue) {
            super(builder, key, defaultValue, raw -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                    .filter(constant -> constant.name().equals(raw)).findFirst().orElse(null));
        }
    }
}
