// Stand-in for FML 1.7.10 (the host): key input events, fired on the FML bus by the client.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
