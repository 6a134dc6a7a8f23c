// Stand-in host's launcher: starts LaunchWrapper with the host's tweaker; the rest of the command line goes to Launcher.
package standin.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

public class Main {
    // Usage: Main --side client|server --mod <@Mod class> --config <dir> [--script <file>]
    public static void main(String[] args) throws Exception {
        List<String> launch = new ArrayList<>(Arrays.asList("--tweakClass", "standin.host.tweak.HostTweaker"));
        launch.addAll(Arrays.asList(args));
        Launch.main(launch.toArray(new String[0]));
    }
}
