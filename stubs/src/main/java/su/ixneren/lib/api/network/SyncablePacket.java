// Working replacement for metalib (the maker's library): base of client requests whose server answer may be a balance sync or a missing-balance pane.
package su.ixneren.lib.api.network;

/**
 * Holds no serialized state: subclasses serialize only their own fields. The server side answers
 * such a request through {@code CurrencyHandler} (balance sync, or the missing-balance pane when a
 * payment fails).
 */
public abstract class SyncablePacket {
    protected SyncablePacket() {
    }
}
