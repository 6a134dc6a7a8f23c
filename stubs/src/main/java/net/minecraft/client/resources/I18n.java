// Stand-in for Minecraft 1.7.10 (the host): translation of lang keys from every assets/<domain>/lang/en_US.lang on the
// classpath (key=value lines); a key with no entry is returned as it is.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {
    private static Map<String, String> table;

    /** format: the translated text with the arguments put in. */
    public static String func_135052_a(String key, Object... args) {
        String value = table().get(key);
        if (value == null) return key;
        try {
            return args == null || args.length == 0 ? value : String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    /**
     * Fills the table once, on first use, with only en_US files from assets folders and jars on
     * the classpath; the host instead reads the language chosen in its settings, with en_US as
     * fallback, through its resource manager and resource packs, and reloads it when resources
     * reload.
     */
    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            try {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) cl = I18n.class.getClassLoader();
                Enumeration<URL> roots = cl.getResources("assets");
                while (roots.hasMoreElements()) {
                    loadRoot(roots.nextElement());
                }
            } catch (IOException ignored) {
            }
        }
        return table;
    }

    private static void loadRoot(URL root) throws IOException {
        if ("file".equals(root.getProtocol())) {
            File dir;
            try {
                dir = new File(root.toURI());
            } catch (java.net.URISyntaxException e) {
                dir = new File(root.getPath());
            }
            File[] domains = dir.listFiles(File::isDirectory);
            if (domains == null) return;
            for (File d : domains) {
                File lang = new File(d, "lang/en_US.lang");
                if (lang.isFile()) {
                    try (InputStream in = lang.toURI().toURL().openStream()) {
                        parse(in);
                    }
                }
            }
        } else if ("jar".equals(root.getProtocol())) {
            URLConnection c = root.openConnection();
            if (!(c instanceof JarURLConnection)) return;
            c.setUseCaches(false);
            try (JarFile jar = ((JarURLConnection) c).getJarFile()) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry e = entries.nextElement();
                    String name = e.getName();
                    if (name.startsWith("assets/") && name.endsWith("/lang/en_US.lang")
                        && name.split("/").length == 4) {
                        try (InputStream in = jar.getInputStream(e)) {
                            parse(in);
                        }
                    }
                }
            }
        }
    }

    private static void parse(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = r.readLine()) != null) {
            if (line.isEmpty() || line.charAt(0) == '#') continue;
            int eq = line.indexOf('=');
            if (eq > 0) {
                table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }
}
