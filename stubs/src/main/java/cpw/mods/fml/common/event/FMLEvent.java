// Stand-in for FML 1.7.10 (the host): the base of the lifecycle events.
package cpw.mods.fml.common.event;

public class FMLEvent {
    public String getEventType() {
        return getClass().getSimpleName();
    }
}
