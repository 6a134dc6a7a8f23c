// Stand-in host's launcher: the first tweaker; tells the side, queues the tweakers that the mod's manifest names.
package standin.host.tweak;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

/**
 * Records the launch options, which getLaunchArguments later hands to the target class, and sets
 * FML's side by reflection from --side, defaulting to CLIENT. It then reads the manifest of each
 * class-loader source, whether a directory or a jar. Any TweakClass named there is queued once;
 * sources that cannot be read are skipped.
 */
public class HostTweaker implements ITweaker {
    private final List<String> args = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void acceptOptions(List<String> options, File gameDir, File assetsDir, String profile) {
        args.addAll(options);
        int at = options.indexOf("--side");
        String side = at >= 0 && at + 1 < options.size() ? options.get(at + 1).toUpperCase() : "CLIENT";
        // FML's own part: the launched side, asked by Mixin (through FMLLaunchHandler.side()) before it starts.
        try {
            Class<?> sideEnum = Class.forName("cpw.mods.fml.relauncher.Side", true, Launch.classLoader);
            Class<?> handler = Class.forName("cpw.mods.fml.relauncher.FMLLaunchHandler", true, Launch.classLoader);
            handler.getMethod("setSide", sideEnum).invoke(null, Enum.valueOf(sideEnum.asSubclass(Enum.class), side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot set the side " + side, e);
        }
        // Like FML's scan of the mods: a container whose manifest names a TweakClass gets that tweaker queued.
        List<String> queue = (List<String>) Launch.blackboard.get("TweakClasses");
        for (URL source : Launch.classLoader.getSources()) {
            String tweakClass = tweakClassOf(source);
            if (tweakClass != null && !queue.contains(tweakClass)) {
                queue.add(tweakClass);
            }
        }
    }

    private static String tweakClassOf(URL source) {
        try {
            File file = new File(source.toURI());
            Manifest manifest = null;
            if (file.isDirectory()) {
                File mf = new File(file, "META-INF/MANIFEST.MF");
                if (mf.isFile()) {
                    try (InputStream in = new FileInputStream(mf)) {
                        manifest = new Manifest(in);
                    }
                }
            } else if (file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    manifest = jar.getManifest();
                }
            }
            return manifest == null ? null : manifest.getMainAttributes().getValue("TweakClass");
        } catch (IOException | URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void injectIntoClassLoader(LaunchClassLoader classLoader) {
    }

    @Override
    public String getLaunchTarget() {
        return "standin.host.Launcher";
    }

    @Override
    public String[] getLaunchArguments() {
        return args.toArray(new String[0]);
    }
}
