// Working replacement for metalib (the maker's library): the navigation tabs of the library's screens, grouped by screen id.
package su.ixneren.lib.api.gui.components;

import java.util.ArrayList;
import java.util.List;

public enum Tabs {
    GENERATOR("generator", "ГЕНЕРАТОР"),
    GENERATOR_UPGRADES("generator", "БУСТЕРЫ"),
    GENERATOR_SETTINGS("generator", "НАСТРОЙКИ");

    private final String screenId;
    private final String displayName;

    Tabs(String screenId, String displayName) {
        this.screenId = screenId;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The tabs of one screen, in declaration order. */
    public static List<Tabs> of(String screenId) {
        List<Tabs> tabs = new ArrayList<>();
        for (Tabs tab : values())
            if (tab.screenId.equals(screenId))
                tabs.add(tab);
        return tabs;
    }
}
