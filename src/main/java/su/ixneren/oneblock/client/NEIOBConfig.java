/*
 * Plugs the mod into NEI: when NEI loads its config, this registers the OneBlock recipe view both
 * for usage lookups and for recipe lookups.
 */
package su.ixneren.oneblock.client;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.client.nei.OneBlockHandlerRecipe;

public class NEIOBConfig implements IConfigureNEI {
    @Override
    public void loadConfig() {
            MetaOneBlock.logger.info("[ONEBLOCK-NEI] loadConfig");

            // Two separate handler instances are created, one per registration, so they share no
            // instance state.
            API.registerUsageHandler(new OneBlockHandlerRecipe());
            API.registerRecipeHandler(new OneBlockHandlerRecipe());
    }

    @Override
    public String getName() {
        return "OneBlock";
    }

    @Override
    public String getVersion() {
        return "v1";
    }
}
