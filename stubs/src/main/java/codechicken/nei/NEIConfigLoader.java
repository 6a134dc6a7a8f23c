// Stand-in for NEI (recipe viewer): its start-up search, as NEI does it, for classes named NEI*Config
// that implement IConfigureNEI, each then created and its loadConfig run.
package codechicken.nei;

import codechicken.nei.api.IConfigureNEI;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class NEIConfigLoader {

    private NEIConfigLoader() {
    }

    /**
     * Searches the class path of the loader (its URLs when it is a URLClassLoader, and
     * java.class.path) for classes whose simple name starts with "NEI" and ends with "Config",
     * loads each through the loader, and runs loadConfig on those that implement IConfigureNEI.
     * Returns the names of the configs run.
     */
    public static List<String> loadConfigs(ClassLoader loader) {
        Set<File> roots = new LinkedHashSet<>();
        if (loader instanceof URLClassLoader) {
            for (URL url : ((URLClassLoader) loader).getURLs()) {
                try {
                    roots.add(new File(url.toURI()));
                } catch (URISyntaxException | IllegalArgumentException ignored) {
                    // not a file on disk
                }
            }
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                roots.add(new File(entry));
            }
        }
        Set<String> classNames = new LinkedHashSet<>();
        for (File root : roots) {
            classNames.addAll(findCandidates(root));
        }
        List<String> loaded = new ArrayList<>();
        for (String name : classNames) {
            Class<?> cls;
            try {
                cls = Class.forName(name, true, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            if (!IConfigureNEI.class.isAssignableFrom(cls)) {
                continue;
            }
            IConfigureNEI config;
            try {
                config = (IConfigureNEI) cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("NEI: cannot create " + name, e);
            }
            config.loadConfig();
            loaded.add(name + " (" + config.getName() + " " + config.getVersion() + ")");
        }
        return loaded;
    }

    private static List<String> findCandidates(File root) {
        List<String> names = new ArrayList<>();
        if (root.isDirectory()) {
            Path base = root.toPath();
            try (Stream<Path> files = Files.walk(base)) {
                files.filter(p -> p.toString().endsWith(".class"))
                    .map(p -> base.relativize(p).toString().replace(File.separatorChar, '/'))
                    .forEach(path -> addIfCandidate(path, names));
            } catch (IOException ignored) {
                // unreadable directory: nothing found there
            }
        } else if (root.isFile() && root.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(root)) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    addIfCandidate(entries.nextElement().getName(), names);
                }
            } catch (IOException ignored) {
                // unreadable jar: nothing found there
            }
        }
        return names;
    }

    private static void addIfCandidate(String path, List<String> names) {
        if (!path.endsWith(".class")) {
            return;
        }
        String className = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        String simple = className.substring(className.lastIndexOf('.') + 1);
        if (simple.startsWith("NEI") && simple.endsWith("Config") && !simple.contains("$")) {
            names.add(className);
        }
    }
}
