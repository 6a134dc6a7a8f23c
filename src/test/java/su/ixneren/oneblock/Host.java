package su.ixneren.oneblock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.launchwrapper.Launch;

import standin.host.Main;

/**
 * Starts the mod in the stand-in host as its launcher does, in this test's JVM, and keeps what
 * the host printed.
 */
final class Host {

    final File config;
    String output;

    Host(File config) {
        this.config = config;
    }

    /** Writes a config file as a server admin would before the start. */
    Host file(String path, String text) throws Exception {
        File file = new File(config, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    Host start(String side, String... script) throws Exception {
        File scriptFile = new File(config, "script.txt");
        Files.write(scriptFile.toPath(), String.join("\n", script).getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            Main.main(new String[] {"--side", side, "--mod", "su.ixneren.lib.MetaLib",
                "--mod", MetaOneBlock.class.getName(), "--config", config.getPath(),
                "--script", scriptFile.getPath()});
        } finally {
            System.setOut(out);
        }
        output = buffer.toString("UTF-8");
        out.print(output);
        return this;
    }

    /** Calls a static method of a class as the started program holds it. */
    Object call(String className, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : Class.forName(className, true, Launch.classLoader).getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + method);
    }

    static Object get(Object target, String getter, Object... args) throws Exception {
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            if (m.getName().equals(getter) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + getter);
    }

    /** Reads a field along a path of names, e.g. "statistic.blocksMined". */
    static Object field(Object target, String path) throws Exception {
        for (String name : path.split("\\.")) {
            Class<?> type = target.getClass();
            while (true) {
                try {
                    java.lang.reflect.Field f = type.getDeclaredField(name);
                    f.setAccessible(true);
                    target = f.get(target);
                    break;
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) throw e;
                }
            }
        }
        return target;
    }

    /** The server world of dimension 0 and the client's world. */
    Object serverWorld() throws Exception {
        return get(call("net.minecraft.server.MinecraftServer", "func_71276_C"), "func_71218_a", 0);
    }

    Object clientWorld() throws Exception {
        return field(call("net.minecraft.client.Minecraft", "func_71410_x"), "field_71441_e");
    }
}
