// Working replacement for metalib (the maker's library): named client options with defaults, saved to a file under the config directory.
package su.ixneren.lib.handlers.options;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import su.ixneren.lib.api.config.MetaConfigUtils;

/**
 * Options are text values by key. A value set with {@link #setOption} or {@link #getOrCreate} is
 * stored in {@code <config dir>/metalib/options.properties} (read on first use); a key never set
 * answers with its default from {@link #addDefaultOption}, or null.
 */
public final class OptionsHandler {
    private static final Map<String, String> defaults = new LinkedHashMap<>();
    private static Map<String, String> values;

    private OptionsHandler() {
    }

    public static File getOptionsFile() {
        return new File(new File(MetaConfigUtils.getConfigDirectory(), "metalib"), "options.properties");
    }

    public static synchronized void addDefaultOption(String key, String value) {
        defaults.put(key, value);
    }

    /** The stored value, else the default, else null. */
    public static synchronized String getOption(String key) {
        String value = values().get(key);
        return value != null ? value : defaults.get(key);
    }

    /** Stores the value; the default is registered when the key has none yet. */
    public static synchronized void setOption(String key, String defaultValue, String value) {
        if (defaultValue != null)
            defaults.putIfAbsent(key, defaultValue);
        values().put(key, value);
        save();
    }

    /** The current value of the key; when it has none (stored or default), stores and returns the given one. */
    public static synchronized OptionValue getOrCreate(String key, OptionValue create) {
        String value = getOption(key);
        if (value != null)
            return OptionValue.of(value);
        values().put(key, create.getValue());
        save();
        return create;
    }

    private static Map<String, String> values() {
        if (values == null) {
            values = new TreeMap<>();
            File file = getOptionsFile();
            if (file.isFile()) {
                Properties properties = new Properties();
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    properties.load(reader);
                } catch (IOException e) {
                    System.err.println("[metalib] cannot read options " + file + ": " + e);
                }
                for (String name : properties.stringPropertyNames())
                    values.put(name, properties.getProperty(name));
            }
        }
        return values;
    }

    private static void save() {
        File file = getOptionsFile();
        Properties properties = new Properties();
        properties.putAll(values);
        try {
            file.getParentFile().mkdirs();
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                properties.store(writer, "metalib client options");
            }
        } catch (IOException e) {
            System.err.println("[metalib] cannot write options " + file + ": " + e);
        }
    }
}
