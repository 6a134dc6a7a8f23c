// Working replacement for metalib (the maker's library): reads and writes config files for annotated public static fields.
package su.ixneren.lib.api.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

/**
 * A class annotated {@link MetaConfig} maps to the text file {@code <config dir>/<dir>/<name>.cfg}
 * (name defaults to the class's simple name). Public static fields annotated {@link MetaConfigField}
 * are stored as {@code key = value} lines, each preceded by its comment as {@code # ...}; the fields of
 * nested classes annotated {@link MetaConfigCategory} go under a {@code [Category]} header (nested
 * deeper: {@code [Outer.Inner]}). Loading reads the values present in the file into the fields, keeps
 * the in-code value for keys that are missing or do not parse, then rewrites the file with every
 * current value, so a new file holds the defaults and a hand-edited file is what the next start reads.
 * Supported field types: int, long, short, byte, float, double, boolean, String (and their boxes).
 */
public final class MetaConfigUtils {

    /**
     * The config directory. Defaults to the system property {@code metalib.configDir}, else
     * {@code ./config}; the host sets it with {@link #setConfigDirectory(File)} before preInit
     * (normally to FML's {@code event.getModConfigurationDirectory()}).
     */
    private static File configDirectory = new File(System.getProperty("metalib.configDir", "config"));

    private MetaConfigUtils() {
    }

    public static void setConfigDirectory(File directory) {
        configDirectory = directory;
    }

    public static File getConfigDirectory() {
        return configDirectory;
    }

    /** The file that {@link #loadStaticMapConfig(Class)} uses for this class. */
    public static File getConfigFile(Class<?> configClass) {
        MetaConfig meta = configClass.getAnnotation(MetaConfig.class);
        if (meta == null)
            throw new IllegalArgumentException(configClass.getName() + " is not annotated @MetaConfig");
        String name = meta.name().isEmpty() ? configClass.getSimpleName() : meta.name();
        return new File(new File(configDirectory, meta.dir()), name + ".cfg");
    }

    /**
     * Loads the config file of the class into its static fields (creating the file with the current
     * values when it does not exist) and returns the resulting values by key ("field" or
     * "Category.field").
     */
    public static Map<String, Object> loadStaticMapConfig(Class<?> configClass) {
        File file = getConfigFile(configClass);
        Map<String, String> read = new LinkedHashMap<>();
        if (file.isFile()) {
            try {
                parse(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8), read);
            } catch (IOException e) {
                System.err.println("[metalib] cannot read config " + file + ": " + e);
            }
        }

        List<Entry> entries = new ArrayList<>();
        collect(configClass, "", entries);

        Map<String, Object> values = new LinkedHashMap<>();
        for (Entry entry : entries) {
            String text = read.get(entry.key());
            if (text != null) {
                try {
                    entry.field.set(null, convert(text, entry.field.getType()));
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    System.err.println("[metalib] config " + file + ": bad value for " + entry.key() + ": '" + text + "', keeping the default");
                }
            }
            try {
                values.put(entry.key(), entry.field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        write(file, entries, values);
        return values;
    }

    private static final class Entry {
        final String category;
        final Field field;
        final String comment;

        Entry(String category, Field field, String comment) {
            this.category = category;
            this.field = field;
            this.comment = comment;
        }

        String key() {
            return category.isEmpty() ? field.getName() : category + "." + field.getName();
        }
    }

    private static void collect(Class<?> type, String category, List<Entry> out) {
        for (Field field : type.getDeclaredFields()) {
            MetaConfigField annotation = field.getAnnotation(MetaConfigField.class);
            int mods = field.getModifiers();
            if (annotation == null || !Modifier.isStatic(mods) || !Modifier.isPublic(mods) || Modifier.isFinal(mods))
                continue;
            field.setAccessible(true);
            out.add(new Entry(category, field, annotation.comment()));
        }
        for (Class<?> nested : type.getDeclaredClasses()) {
            if (nested.isAnnotationPresent(MetaConfigCategory.class))
                collect(nested, category.isEmpty() ? nested.getSimpleName() : category + "." + nested.getSimpleName(), out);
        }
    }

    private static void parse(List<String> lines, Map<String, String> out) {
        String category = "";
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            if (line.startsWith("[") && line.endsWith("]")) {
                category = line.substring(1, line.length() - 1).trim();
                continue;
            }
            int eq = line.indexOf('=');
            if (eq <= 0)
                continue;
            String key = line.substring(0, eq).trim();
            out.put(category.isEmpty() ? key : category + "." + key, line.substring(eq + 1).trim());
        }
    }

    private static Object convert(String text, Class<?> type) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == short.class || type == Short.class) return Short.parseShort(text);
        if (type == byte.class || type == Byte.class) return Byte.parseByte(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == boolean.class || type == Boolean.class) {
            if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false"))
                throw new IllegalArgumentException(text);
            return Boolean.parseBoolean(text);
        }
        if (type == String.class) return text;
        throw new IllegalArgumentException("unsupported config field type " + type.getName());
    }

    private static void write(File file, List<Entry> entries, Map<String, Object> values) {
        StringBuilder sb = new StringBuilder();
        String category = "";
        boolean first = true;
        for (Entry entry : entries) {
            if (!entry.category.equals(category)) {
                category = entry.category;
                if (!first) sb.append('\n');
                sb.append('[').append(category).append("]\n");
            } else if (!first) {
                sb.append('\n');
            }
            first = false;
            if (!entry.comment.isEmpty()) {
                for (String commentLine : entry.comment.split("\n"))
                    sb.append("# ").append(commentLine).append('\n');
            }
            sb.append(entry.field.getName()).append(" = ").append(values.get(entry.key())).append('\n');
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("[metalib] cannot write config " + file + ": " + e);
        }
    }
}
