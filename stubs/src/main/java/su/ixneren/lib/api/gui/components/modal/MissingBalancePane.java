// Working replacement for metalib (the maker's library): the pane telling the player how much of a currency a payment lacked.
package su.ixneren.lib.api.gui.components.modal;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.info.EnumColorScheme;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.gui.GuiList;

/** Shows "Недостаточно:" with the missing amount; "Назад" closes it, "Пополнить" opens the bank screen. */
public class MissingBalancePane extends MetaModalPane {
    public final Currency currency;
    public final long amountMissing;

    public MissingBalancePane(GuiScreenMeta currentScreen, Currency currency, long amountMissing, IModalPane previousPane) {
        super(currentScreen, 20, 900, 330);
        this.currency = currency;
        this.amountMissing = amountMissing;
        this.previousPane = previousPane;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean backgroundHover) {
        super.draw(mouseX, mouseY, backgroundHover);
        RenderUtils.drawModalBackground(modalX, modalY, modalWidth, modalHeight);

        String message = "\u00a78Недостаточно:";
        float fontSize = ScaleManager.get(42), iconSize = ScaleManager.get(56), iconPadding = ScaleManager.get(14), gap = ScaleManager.get(18);
        float messageWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, message, fontSize);
        float dueWidth = RenderUtils.drawCurrencyDue(0, 0, iconSize, fontSize, currency, amountMissing, false, iconPadding, null);
        float x = modalCenterX - (messageWidth + gap + dueWidth) / 2f;
        float y = modalY + ScaleManager.get(60);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, message, x, y, fontSize);
        RenderUtils.drawCurrencyDue(x + messageWidth + gap, y, iconSize, fontSize, currency, amountMissing, true, iconPadding, null);

        float buttonY = modalY + ScaleManager.get(220), buttonHeight = ScaleManager.get(70), buttonWidth = ScaleManager.get(300);
        float backX = modalCenterX - ScaleManager.get(20) - buttonWidth;
        if (ButtonRenderUtils.drawGradientButton(currentScreen, backX, buttonY, buttonWidth, buttonHeight, layer,
            EnumColorScheme.GRAY_BUTTON.getColorTop(), EnumColorScheme.GRAY_BUTTON.getColorBottom()) && currentScreen.isClicked()) {
            close();
        }
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Назад", backX + buttonWidth / 2f, buttonY + ScaleManager.get(14), ScaleManager.get(28), 0x3F3F3F, PlaceType.CENTERED);

        float depositX = modalCenterX + ScaleManager.get(20);
        if (ButtonRenderUtils.drawGradientButton(currentScreen, depositX, buttonY, buttonWidth, buttonHeight, layer,
            EnumColorScheme.GREEN_BUTTON.getColorTop(), EnumColorScheme.GREEN_BUTTON.getColorBottom()) && currentScreen.isClicked()) {
            if (currentScreen.field_146297_k != null)
                currentScreen.field_146297_k.func_147108_a(GuiList.get("bank", currentScreen));
        }
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Пополнить", depositX + buttonWidth / 2f, buttonY + ScaleManager.get(14), ScaleManager.get(28), 0xFFFFFF, PlaceType.CENTERED);
    }
}
