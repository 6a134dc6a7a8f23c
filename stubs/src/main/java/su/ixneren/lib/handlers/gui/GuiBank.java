// Working replacement for metalib (the maker's library): the "bank" screen listing the player's balances, returning to the screen it was opened from.
package su.ixneren.lib.handlers.gui;

import java.awt.Color;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.info.EnumColorScheme;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.handlers.data.FormatUtils;

/** Balances come from ClientDataHandler (what the server synced). "Назад" or Escape goes back to the parent screen. */
public class GuiBank extends GuiScreenMeta {
    private final GuiScreen parent;

    public GuiBank(GuiScreen parent) {
        super("bank");
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.field_146294_l = this.field_146297_k.field_71443_c;
        this.field_146295_m = this.field_146297_k.field_71440_d;
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        super.func_73863_a(x, y, partialTicks);
        RenderUtils.drawColoredRect(0, 0, this.field_146294_l, this.field_146295_m, Color.BLACK, 0.7f);
        float centerX = ScaleManager.screenCenterX;
        float top = ScaleManager.get(200);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "БАНК", centerX, top, ScaleManager.get(48), 0xFFFFFF, PlaceType.CENTERED);
        float lineY = top + ScaleManager.get(110);
        for (Currency currency : CurrencyHandler.getCurrencies()) {
            String line = currency.getCurrencyName() + ": " + currency.getColorCode()
                + FormatUtils.beautifyValue(ClientDataHandler.getLongDataValue(currency.getCurrencyId()));
            CustomFontRenderer.drawString(FontTypes.minecraftRus, line, centerX, lineY, ScaleManager.get(32), 0xFFFFFF, PlaceType.CENTERED);
            lineY += ScaleManager.get(60);
        }
        float buttonWidth = ScaleManager.get(300), buttonHeight = ScaleManager.get(70);
        float buttonX = centerX - buttonWidth / 2f, buttonY = lineY + ScaleManager.get(40);
        if (ButtonRenderUtils.drawGradientButton(this, buttonX, buttonY, buttonWidth, buttonHeight, 0,
            EnumColorScheme.GRAY_BUTTON.getColorTop(), EnumColorScheme.GRAY_BUTTON.getColorBottom()) && isClicked()) {
            back();
        }
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Назад", centerX, buttonY + ScaleManager.get(14), ScaleManager.get(28), 0x3F3F3F, PlaceType.CENTERED);
        if (getCurrentModalPane() != null)
            getCurrentModalPane().draw(mouseX, mouseY, true);
    }

    @Override
    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE && getCurrentModalPane() == null) {
            back();
            return;
        }
        super.func_73869_a(c, key);
    }

    private void back() {
        this.field_146297_k.func_147108_a(parent);
    }
}
