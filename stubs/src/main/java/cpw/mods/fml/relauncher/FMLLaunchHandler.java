// Stand-in for FML 1.7.10 (the host): the side this process was launched as; the served Mixin asks side() (created by H5; the owner completes it).
package cpw.mods.fml.relauncher;

public class FMLLaunchHandler {
    private static Side side;

    public static Side side() {
        return side;
    }

    /** Called once by the stand-in host's launcher, before Mixin starts. */
    public static void setSide(Side launchedSide) {
        side = launchedSide;
    }
}
