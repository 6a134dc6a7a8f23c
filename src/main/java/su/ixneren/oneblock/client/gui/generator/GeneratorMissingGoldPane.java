/*
 * Modal pane shown when the player lacks gold. It shows the missing amount with a gold icon, two
 * lines of directions to the merchant with their coordinates, and a screenshot. Under these it has
 * buttons to go back, to teleport to the market, and, when showDeposit is set, to open the bank
 * screen. All layout values go through ScaleManager, so they are in the same scaled units as the
 * modal size passed to the superclass.
 */
package su.ixneren.oneblock.client.gui.generator;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.modal.IModalPane;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.info.EnumColorScheme;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.gui.GuiList;
import su.ixneren.oneblock.client.render.GeneratorMerchantMarker;

/**
 * Модальное окно — инфо об отсутствии золота
 */
public class GeneratorMissingGoldPane extends MetaModalPane {

    private static final ResourceLocation MERCHANT_SCREENSHOT = new ResourceLocation("oneblock", "textures/gui/generator/merchant.png");

    private final int amountMissing;
    private final boolean showDeposit;

    public GeneratorMissingGoldPane(GuiScreenMeta currentScreen, int amountMissing, boolean showDeposit, IModalPane previousPane) {
        super(currentScreen, 10, 1050, 990);
        this.amountMissing = amountMissing;
        this.showDeposit = showDeposit;
        // Stored in the inherited field, so the pane keeps a link to the pane it was opened from.
        this.previousPane = previousPane;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean hovered) {
        super.draw(mouseX, mouseY, hovered);

        // Paired with the pop at the end of draw, so matrix changes made here do not leak into
        // later rendering.
        GL11.glPushMatrix();

        RenderUtils.drawModalBackground(modalX, modalY, modalWidth, modalHeight);

        Currency gold = CurrencyHandler.getGoldCurrency();

        String msg = "§8Недостаточно:";
        float fontSize = ScaleManager.get(42);
        float iconScale = ScaleManager.get(56);
        float iconPadding = ScaleManager.get(14);
        float msgGap = ScaleManager.get(18);
        // Centres the message plus the currency amount as one row. The drawCurrencyDue call with
        // false is used here only for the width it returns.
        float x = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, msg, fontSize);
        float dueWidth = RenderUtils.drawCurrencyDue(0, 0, iconScale, fontSize, gold, amountMissing, false, iconPadding, null);
        x = modalCenterX - (x + msgGap + dueWidth) / 2f;

        float y = modalY + ScaleManager.get(40);
        // Raised by iconScale × 0.09375, so the text lines up with the taller currency icon beside
        // it.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, msg, x, y - iconScale * 0.0625f * 1.5f, fontSize);

        RenderUtils.drawCurrencyDue(x + CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, msg, fontSize) + msgGap, y, iconScale, fontSize, gold, amountMissing, true, iconPadding, null);

        fontSize = ScaleManager.get(25);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, "Чтобы получить золото, продайте ресурсы с генератора",
                modalCenterX, modalY + ScaleManager.get(127), fontSize, Color.WHITE.getRGB(), PlaceType.CENTERED);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, "на спавне §aФермеру§f по координатам §8" + GeneratorMerchantMarker.getMerchantCoordinates(),
                modalCenterX, modalY + ScaleManager.get(169), fontSize, Color.WHITE.getRGB(), PlaceType.CENTERED);

        float imageX = modalX + ScaleManager.get(25);
        float imageY = modalY + ScaleManager.get(235);
        float imageWidth = modalWidth - ScaleManager.get(50);
        // Keeps the screenshot's 3456 × 2168 aspect ratio at whatever width the modal gives.
        float imageHeight = imageWidth * 2168f / 3456f;
        RenderUtils.drawRect(imageX, imageY, imageWidth, imageHeight, MERCHANT_SCREENSHOT);


        float btnY = modalY + ScaleManager.get(890);
        float btnHeight = ScaleManager.get(70);

        // Назад
        float btnX = modalX + ScaleManager.get(showDeposit ? 45 : 150);
        float btnWidth = ScaleManager.get(260);
        // isClicked is checked only when the button reports true, so a click only counts on a
        // hovered button.
        if (ButtonRenderUtils.drawGradientButton(currentScreen, btnX, btnY, btnWidth, btnHeight, layer, EnumColorScheme.GRAY_BUTTON.getColorTop(), EnumColorScheme.GRAY_BUTTON.getColorBottom()) && currentScreen.isClicked()) {
            close();
        }
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Назад", btnX + btnWidth / 2, btnY + ScaleManager.get(14), ScaleManager.get(28), 0x3f3f3f, PlaceType.CENTERED);


        // Телепортироваться
        btnX = modalX + ScaleManager.get(showDeposit ? 330 : 440);
        btnWidth = ScaleManager.get(showDeposit ? 390 : 460);
        if (ButtonRenderUtils.drawGradientButton(currentScreen, btnX, btnY, btnWidth, btnHeight, layer, EnumColorScheme.GREEN_BUTTON.getColorTop(), EnumColorScheme.GREEN_BUTTON.getColorBottom()) && currentScreen.isClicked()) {
            // Shows the merchant marker, sends the warp command as chat from the player, then
            // closes the whole screen.
            GeneratorMerchantMarker.show();
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/warp market");
            currentScreen.exitGui();
        }
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Телепортироваться", btnX + btnWidth / 2, btnY + ScaleManager.get(14), ScaleManager.get(28), Color.WHITE.getRGB(), PlaceType.CENTERED);


        if (showDeposit) {
            // Пополнить
            btnX = modalX + ScaleManager.get(745);
            btnWidth = ScaleManager.get(260);
            if (ButtonRenderUtils.drawGradientButton(currentScreen, btnX, btnY, btnWidth, btnHeight, layer, EnumColorScheme.GREEN_BUTTON.getColorTop(), EnumColorScheme.GREEN_BUTTON.getColorBottom()) && currentScreen.isClicked()) {
                // Opens the bank screen from GuiList, passing the current screen.
                Minecraft.func_71410_x().func_147108_a(GuiList.get("bank", currentScreen));
            }
            CustomFontRenderer.drawString(FontTypes.minecraftFive, "Пополнить", btnX + btnWidth / 2, btnY + ScaleManager.get(14), ScaleManager.get(28), Color.WHITE.getRGB(), PlaceType.CENTERED);
        }


        GL11.glPopMatrix();
    }

}
