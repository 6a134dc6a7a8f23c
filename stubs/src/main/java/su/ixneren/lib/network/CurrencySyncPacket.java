// Working replacement for metalib (the maker's library): server-to-client packet carrying a player's balances into ClientDataHandler.
package su.ixneren.lib.network;

import java.util.LinkedHashMap;
import java.util.Map;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.handlers.data.ClientDataHandler;

@ElegantPacket
public final class CurrencySyncPacket implements ServerToClientPacket {
    /** Balance by currency id. */
    final Map<String, Long> balances;

    public CurrencySyncPacket(Map<String, Long> balances) {
        this.balances = new LinkedHashMap<>(balances);
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        for (Map.Entry<String, Long> entry : balances.entrySet())
            ClientDataHandler.setLongDataValue(entry.getKey(), entry.getValue());
    }
}
