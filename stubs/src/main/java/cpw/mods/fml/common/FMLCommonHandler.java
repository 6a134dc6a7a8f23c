// Stand-in for FML 1.7.10 (the host): holds the FML event bus and the side this process runs.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus eventBus = new EventBus();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return eventBus;
    }

    public Side getSide() {
        return side;
    }

    /** For the host launcher: CLIENT for a client with its integrated server, SERVER for a dedicated server. */
    public void setSide(Side side) {
        this.side = side;
    }
}
