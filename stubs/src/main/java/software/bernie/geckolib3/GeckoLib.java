// Stand-in for GeckoLib (animated block models): its start-up call, remembered so the host can see it ran.
package software.bernie.geckolib3;

public final class GeckoLib {

    public static boolean initialized;
    public static boolean client;

    private GeckoLib() {
    }

    public static void initialize(boolean isClient) {
        initialized = true;
        client = isClient;
    }
}
