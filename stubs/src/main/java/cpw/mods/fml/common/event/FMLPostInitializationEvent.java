// Stand-in for FML 1.7.10 (the host): the postInit event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent {
}
