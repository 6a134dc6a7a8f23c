// Stand-in for LaunchWrapper: a class loader over the class path that runs its transformers over every class it defines.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LaunchClassLoader extends URLClassLoader {
    private final List<URL> sources;
    private final ClassLoader parent = LaunchClassLoader.class.getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    // Mixin's LaunchWrapper service reads these four by name.
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>();
    private final Set<String> transformerExceptions = new HashSet<>();

    /**
     * Sends far more prefixes straight to the parent than LaunchClassLoader does. The real class
     * excludes only a few, such as java. and sun., and for others, such as javax. and ASM, it just
     * skips the transformers.
     */
    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
        this.sources = new ArrayList<>(Arrays.asList(sources));
        // The JDK, this package and the served libraries come from the parent, once for everybody.
        for (String p : new String[]{"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.xml.", "org.w3c.",
                "net.minecraft.launchwrapper.", "org.spongepowered.", "org.objectweb.asm.", "org.apache.logging.",
                "com.google.", "io.netty.", "org.apache.commons.io.", "org.jspecify.", "lombok."}) {
            classLoaderExceptions.add(p);
        }
    }

    public void addClassLoaderExclusion(String prefix) {
        classLoaderExceptions.add(prefix);
    }

    public void registerTransformer(String className) {
        try {
            transformers.add((IClassTransformer) loadClass(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // LaunchClassLoader logs the failure and goes on, whereas this stub throws; the stub
            // also never picks out an IClassNameTransformer for renaming.
            throw new IllegalStateException("cannot register transformer " + className, e);
        }
    }

    public List<IClassTransformer> getTransformers() {
        // Returns the live list, whereas LaunchClassLoader returns an unmodifiable view.
        return transformers;
    }

    public List<URL> getSources() {
        return sources;
    }

    @Override
    public synchronized Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalidClasses.contains(name)) {
            throw new ClassNotFoundException(name);
        }
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) {
                return parent.loadClass(name);
            }
        }
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) {
            return cached;
        }
        URL url = findResource(name.replace('.', '/') + ".class");
        byte[] bytes;
        try {
            bytes = url == null ? null : read(url);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        boolean transform = true;
        for (String prefix : transformerExceptions) {
            transform &= !name.startsWith(prefix);
        }
        if (transform) {
            // A transformer may also make a class that has no bytes on the class path (bytes == null).
            for (IClassTransformer transformer : transformers) {
                // Both name arguments are the same here, whereas LaunchClassLoader passes the
                // untransformed and the renamed name, which differ once a renaming transformer is
                // registered.
                bytes = transformer.transform(name, name, bytes);
            }
        }
        if (bytes == null) {
            invalidClasses.add(name);
            throw new ClassNotFoundException(name);
        }
        Class<?> defined = defineClass(name, bytes, 0, bytes.length, codeSource(url));
        cachedClasses.put(name, defined);
        return defined;
    }

    /** The classes this loader has defined so far (the stand-in host's launcher lists what Mixin merged into them). */
    public synchronized List<Class<?>> getLoadedClasses() {
        return new ArrayList<>(cachedClasses.values());
    }

    /** The untransformed bytes of a class on this loader's sources, or null. */
    public byte[] getClassBytes(String name) throws IOException {
        URL url = findResource(name.replace('.', '/') + ".class");
        return url == null ? null : read(url);
    }

    private CodeSource codeSource(URL resource) {
        if (resource == null) {
            return null;
        }
        String text = resource.toString();
        for (URL source : sources) {
            if (text.startsWith(source.toString()) || text.startsWith("jar:" + source + "!/")) {
                return new CodeSource(source, (CodeSigner[]) null);
            }
        }
        return null;
    }

    private static byte[] read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
