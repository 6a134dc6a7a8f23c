// Working replacement for metalib (the maker's library): the library's screens by name.
package su.ixneren.lib.handlers.gui;

import net.minecraft.client.gui.GuiScreen;

public final class GuiList {
    private GuiList() {
    }

    /** "bank": the balances screen, which returns to parent when closed. Unknown names give null (no screen). */
    public static GuiScreen get(String name, GuiScreen parent) {
        if ("bank".equals(name))
            return new GuiBank(parent);
        return null;
    }
}
