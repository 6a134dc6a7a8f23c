// Stand-in for LaunchWrapper: a tweaker that Launch constructs, hands the options to and asks for the launch target.
package net.minecraft.launchwrapper;

import java.io.File;
import java.util.List;

public interface ITweaker {
    void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile);

    void injectIntoClassLoader(LaunchClassLoader classLoader);

    String getLaunchTarget();

    String[] getLaunchArguments();
}
