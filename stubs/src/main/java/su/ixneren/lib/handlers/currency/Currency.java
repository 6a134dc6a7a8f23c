// Working replacement for metalib (the maker's library): one currency (id, display name, colour code, icon).
package su.ixneren.lib.handlers.currency;

import su.ixneren.lib.api.gui.MetaAsset;

public final class Currency {
    private final String currencyId;
    private final String currencyName;
    private final String colorCode;
    private final MetaAsset icon;

    public Currency(String currencyId, String currencyName, String colorCode) {
        this.currencyId = currencyId;
        this.currencyName = currencyName;
        this.colorCode = colorCode;
        this.icon = new MetaAsset("metalib", "textures/currency/" + currencyId + ".png");
    }

    /** The key of this currency's balance (also in ClientDataHandler). */
    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    /** The formatting code amounts of this currency are shown in, e.g. "\u00a76". */
    public String getColorCode() {
        return colorCode;
    }

    public MetaAsset getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return currencyId;
    }
}
