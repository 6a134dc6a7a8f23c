// Stand-in for LaunchWrapper: builds the LaunchClassLoader over the class path, runs the tweakers, starts the target.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Launch {
    public static Map<String, Object> blackboard;
    public static LaunchClassLoader classLoader;

    // Usage: Launch --tweakClass <ITweaker> [--tweakClass ...] [--gameDir <dir>] <options for the tweakers>
    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    private Launch() throws MalformedURLException {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                urls.add(new File(entry).getAbsoluteFile().toURI().toURL());
            }
        }
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        blackboard = new HashMap<>();
        Thread.currentThread().setContextClassLoader(classLoader);
    }

    // Mixin's LaunchWrapper service reads the line numbers of this method's frames: keep it near the top of the file.
    private void launch(String[] args) throws Exception {
        // Any failure propagates out of main, whereas LaunchWrapper logs it as unable to launch
        // and exits with status 1.
        List<String> tweakClassNames = new ArrayList<>();
        List<String> options = new ArrayList<>();
        // Only --tweakClass and --gameDir are parsed here, whereas LaunchWrapper also reads
        // --version and --assetsDir.
        File gameDir = new File(".");
        for (int i = 0; i < args.length; i++) {
            if ("--tweakClass".equals(args[i]) && i + 1 < args.length) {
                tweakClassNames.add(args[++i]);
            } else if ("--gameDir".equals(args[i]) && i + 1 < args.length) {
                gameDir = new File(args[++i]);
            } else {
                options.add(args[i]);
            }
        }
        List<ITweaker> tweaks = new ArrayList<>();
        List<String> argumentList = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("Tweaks", tweaks);
        blackboard.put("ArgumentList", argumentList);
        Set<String> seen = new HashSet<>();
        ITweaker primary = null;
        // Tweakers may queue further tweak classes (in "TweakClasses") while they take options or inject.
        while (!tweakClassNames.isEmpty()) {
            List<ITweaker> round = new ArrayList<>();
            for (String name : new ArrayList<>(tweakClassNames)) {
                tweakClassNames.remove(name);
                if (!seen.add(name)) {
                    continue;
                }
                classLoader.addClassLoaderExclusion(name.substring(0, name.lastIndexOf('.')));
                ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).getDeclaredConstructor().newInstance();
                tweaks.add(tweaker);
                round.add(tweaker);
                if (primary == null) {
                    primary = tweaker;
                }
            }
            for (ITweaker tweaker : round) {
                // The assets directory and profile are always null here, whereas LaunchWrapper
                // passes the values it parsed.
                tweaker.acceptOptions(options, gameDir, null, null);
            }
            for (ITweaker tweaker : round) {
                tweaker.injectIntoClassLoader(classLoader);
            }
        }
        // When no tweaker is named, LaunchWrapper falls back to its vanilla tweaker; this stub
        // throws instead.
        if (primary == null) {
            throw new IllegalArgumentException("no --tweakClass given");
        }
        for (ITweaker tweaker : new ArrayList<>(tweaks)) {
            argumentList.addAll(Arrays.asList(tweaker.getLaunchArguments()));
        }
        Class<?> target = Class.forName(primary.getLaunchTarget(), false, classLoader);
        Method main = target.getMethod("main", String[].class);
        main.invoke(null, (Object) argumentList.toArray(new String[0]));
    }
}
