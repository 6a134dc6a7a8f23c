// Stand-in for Applied Energistics 2 (ME storage networks): an inventory of the network.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;

public interface IMEInventory<T> {

    /** Puts the stack in; returns what was not accepted, or null when all was. */
    T injectItems(T input, Actionable mode, BaseActionSource source);
}
