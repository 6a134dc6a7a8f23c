// Stand-in for FML 1.7.10 (the host): the init event.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
