// Working replacement for metalib (the maker's library): each player's currency balances, kept on the server, paid from and synced to the player's client.
package su.ixneren.lib.handlers.currency;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import su.ixneren.lib.network.CurrencySyncPacket;
import su.ixneren.lib.network.MissingBalancePacket;

/**
 * Balances are whole amounts by player name and currency id, in server memory, starting at 0. Every
 * change is sent to the player's client (when the player is online), where ClientDataHandler holds
 * it under the currency id. {@link #setBalance} is the admin's way to set one; {@link #takePayment}
 * is how server code charges a player.
 */
public final class CurrencyHandler {
    private static final Currency GOLD = new Currency("gold", "Золото", "\u00a76");
    private static final Currency GEM = new Currency("gem", "Гемы", "\u00a7d");
    private static final Currency RUB = new Currency("rub", "Рубли", "\u00a7a");
    private static final List<Currency> CURRENCIES = Collections.unmodifiableList(Arrays.asList(GOLD, GEM, RUB));

    private static final Map<String, Map<String, Long>> balances = new HashMap<>();

    private CurrencyHandler() {
    }

    public static Currency getGoldCurrency() {
        return GOLD;
    }

    public static Currency getGemCurrency() {
        return GEM;
    }

    public static Currency getRubCurrency() {
        return RUB;
    }

    public static List<Currency> getCurrencies() {
        return CURRENCIES;
    }

    /** The currency with this id, or null. */
    public static Currency getCurrency(String currencyId) {
        for (Currency currency : CURRENCIES)
            if (currency.getCurrencyId().equals(currencyId))
                return currency;
        return null;
    }

    public static synchronized long getBalance(String playerName, Currency currency) {
        Map<String, Long> player = balances.get(playerName);
        Long value = player == null ? null : player.get(currency.getCurrencyId());
        return value == null ? 0L : value;
    }

    /** Sets the balance (as an admin would; negative amounts become 0) and syncs it to the player's client. */
    public static void setBalance(String playerName, Currency currency, long amount) {
        synchronized (CurrencyHandler.class) {
            balances.computeIfAbsent(playerName, k -> new HashMap<>()).put(currency.getCurrencyId(), Math.max(0L, amount));
        }
        syncByName(playerName);
    }

    /**
     * Takes the amount from the player's balance when it covers it, and syncs the new balance.
     * Otherwise nothing is taken and the player's client is told how much is missing (it opens the
     * missing-balance pane over the open library screen). Returns whether the payment was taken.
     */
    public static boolean takePayment(EntityPlayerMP player, Currency currency, long amount) {
        String name = player.func_70005_c_();
        long missing;
        synchronized (CurrencyHandler.class) {
            long balance = getBalance(name, currency);
            missing = amount - balance;
            if (missing <= 0)
                balances.computeIfAbsent(name, k -> new HashMap<>()).put(currency.getCurrencyId(), balance - Math.max(0L, amount));
        }
        if (missing <= 0) {
            sync(player);
            return true;
        }
        new MissingBalancePacket(currency.getCurrencyId(), missing).sendToPlayer(player);
        return false;
    }

    /** Sends all of the player's balances to the player's client, if the player is online. */
    public static void syncByName(String playerName) {
        EntityPlayerMP player = findOnlinePlayer(playerName);
        if (player != null)
            sync(player);
    }

    public static void sync(EntityPlayerMP player) {
        Map<String, Long> values = new LinkedHashMap<>();
        for (Currency currency : CURRENCIES)
            values.put(currency.getCurrencyId(), getBalance(player.func_70005_c_(), currency));
        new CurrencySyncPacket(values).sendToPlayer(player);
    }

    private static EntityPlayerMP findOnlinePlayer(String name) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null || server.func_71203_ab() == null)
            return null;
        return server.func_71203_ab().func_152612_a(name);
    }
}
