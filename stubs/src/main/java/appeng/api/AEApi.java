// Stand-in for Applied Energistics 2 (ME storage networks): the entry point to its helpers.
package appeng.api;

import appeng.api.storage.StorageHelper;

public final class AEApi {

    private static final AEApi INSTANCE = new AEApi();
    private final StorageHelper storage = new StorageHelper();

    private AEApi() {
    }

    public static AEApi instance() {
        return INSTANCE;
    }

    public StorageHelper storage() {
        return storage;
    }
}
