// Stand-in for FML 1.7.10 (the host): keeps each mod's GUI handler so that EntityPlayer.openGui can ask it.
package cpw.mods.fml.common.network;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    /** For the host launcher: mod object -> its GUI handler. */
    public Map<Object, IGuiHandler> getGuiHandlers() {
        return Collections.unmodifiableMap(guiHandlers);
    }
}
