// Working replacement for metalib (the maker's library): values the server synced to this client (balances by currency id).
package su.ixneren.lib.handlers.data;

import java.util.HashMap;
import java.util.Map;

public final class ClientDataHandler {
    private static final Map<String, Long> longData = new HashMap<>();

    private ClientDataHandler() {
    }

    /** The synced value, or 0 when the server has sent none. */
    public static synchronized long getLongDataValue(String key) {
        Long value = longData.get(key);
        return value == null ? 0L : value;
    }

    public static synchronized void setLongDataValue(String key, long value) {
        longData.put(key, value);
    }
}
