// Stand-in for NEI (recipe viewer): a mod's NEI plug-in, found by its class name NEI*Config.
package codechicken.nei.api;

public interface IConfigureNEI {

    void loadConfig();

    String getName();

    String getVersion();
}
