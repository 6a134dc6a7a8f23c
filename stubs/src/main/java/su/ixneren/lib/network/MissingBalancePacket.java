// Working replacement for metalib (the maker's library): server-to-client packet telling that a payment failed, which opens the missing-balance pane.
package su.ixneren.lib.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.modal.MissingBalancePane;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

@ElegantPacket
public final class MissingBalancePacket implements ServerToClientPacket {
    final String currencyId;
    final long amountMissing;

    public MissingBalancePacket(String currencyId, long amountMissing) {
        this.currencyId = currencyId;
        this.amountMissing = amountMissing;
    }

    /** Opens the pane over the open library screen (on top of its open pane); without one, nothing shows. */
    @Override
    public void onReceive(Minecraft minecraft) {
        Currency currency = CurrencyHandler.getCurrency(currencyId);
        if (currency == null || !(minecraft.field_71462_r instanceof GuiScreenMeta))
            return;
        GuiScreenMeta screen = (GuiScreenMeta) minecraft.field_71462_r;
        screen.setCurrentModalPane(new MissingBalancePane(screen, currency, amountMissing, screen.getCurrentModalPane()));
    }
}
