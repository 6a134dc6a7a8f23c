/*
 * Shared drawing helpers for the generator screens. drawSettingsButton draws a toggle for one
 * generator setting. On click it flips the value locally and sends the full settings object to the
 * server. drawMineBackground maps a mode string to a fill colour. renderArrow draws a left or
 * right arrow from a sprite sheet and reports whether it was clicked.
 */
package su.ixneren.oneblock.client.gui.generator;

import java.awt.Color;

import lombok.experimental.UtilityClass;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.notify.MetaScaleValue;
import su.ixneren.oneblock.client.gui.assets.Assets;
import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.generator.packets.GeneratorSettingsPacket;

/**
 * Lombok's UtilityClass makes every field and method here static and the class non-instantiable.
 */
@UtilityClass
public class GeneratorRenderUtils {

    private final Color defaultMineBackgroundColor = new Color(0x2a2a2a);
    private final Color selectedMineBackgroundColor = new Color(0x888888);
    private final Color hoverMineBackgroundColor = new Color(0x3f3f3f);

    /**
     * The arrow sheet is 165 × 186: three 55-wide columns for the disabled, normal and hovered
     * states, and two 93-tall rows for the right and left arrows.
     */
    private final int ARROW_ORIGINAL_SIZE_W = 55;
    private final int ARROW_ORIGINAL_SIZE_H = 93;
    private final int ARROWS_TEXTURE_W = 165;
    private final int ARROWS_TEXTURE_H = 186;
    public final MetaScaleValue ARROW_SIZE_W = new MetaScaleValue(ARROW_ORIGINAL_SIZE_W);
    public final MetaScaleValue ARROW_SIZE_H = new MetaScaleValue(ARROW_ORIGINAL_SIZE_H);

    /**
     * sizeCoef multiplies every base dimension. At 1.0 the button is 320 × 70 before scaling.
     */
    public void drawSettingsButton(float x, float y, int layer, GeneratorGui gui, GeneratorSetting setting, float sizeCoef) {
        float width = ScaleManager.get(320 * sizeCoef);
        float height = ScaleManager.get(70 * sizeCoef);
        float textScale = ScaleManager.get(24 * sizeCoef);
        float textY = y + ScaleManager.get(18 * sizeCoef);

        boolean isHovered = gui.isHover(x, y, width, height, layer);
        // A setting whose id is in blockedSettingsIds draws the locked texture and ignores clicks.
        boolean isAllowedToUse = !gui.blockedSettingsIds.contains(setting.getId());
        boolean on = GeneratorSettings.getSetting(gui.gen, setting.getId());
        String text;

        if (!isAllowedToUse) {
            RenderUtils.drawRect(x, y, width, height, Assets.GENERATOR_SETTINGS_BUTTON_LOCKED);
            text = "Недоступно";
        } else {
            RenderUtils.drawRect(x, y, width, height, Assets.GENERATOR_SETTINGS_BUTTON);
            text = on ? "Выключить" : "Включить";

            if (isHovered) {
                RenderUtils.drawRect(x, y, width, height, Assets.GENERATOR_SETTINGS_BUTTON_HOVER);

                // The new value is written to the local settings first, so the next frame already
                // shows the toggled label before the server replies.
                if (gui.isClicked()) {
                    gui.gen.settings.setOrUpdateValue(setting.getId(), !on);
                    new GeneratorSettingsPacket(gui.gen.getPositionData(), gui.gen.settings).sendToServer();
                }
            }
        }

        CustomFontRenderer.drawString(FontTypes.minecraftFive, text,
            x + width / 2, textY,
            textScale, Color.WHITE.getRGB(), PlaceType.CENTERED);
    }

    @SuppressWarnings("WeakerAccess")
    public void drawMineBackground(GuiScreenMeta currentScreen, float x, float y, float width, float height, boolean hovered, String mode) {
        Color color;

        // Only "hover" and "selected" are recognised; any other mode string falls back to the
        // default colour.
        switch (mode) {
            case "hover":
                color = hoverMineBackgroundColor;
                break;
            case "selected":
                color = selectedMineBackgroundColor;
                break;
            default:
                color = defaultMineBackgroundColor;
        }
        ButtonRenderUtils.drawButton(currentScreen, x, y, width, height, 0, color, hovered);
    }

    public boolean renderArrow(GuiScreenMeta currentScreen, float x, float y, boolean canProcess, boolean left) {
        boolean clicked = false;
        // The left arrow is read from the second row, at y 93, and the right arrow from the first
        // row.
        int selectedY = left ? ARROW_ORIGINAL_SIZE_H : 0;
        int selectedX;

        if (!canProcess) {
            selectedX = 0;
        } else if (RenderUtils.isHover(x, y, ARROW_SIZE_W.get(), ARROW_SIZE_H.get(), currentScreen.mouseX, currentScreen.mouseY, currentScreen.layer, currentScreen.layer)) {
            selectedX = ARROW_ORIGINAL_SIZE_W * 2;
            clicked = currentScreen.isClicked();
        } else {
            selectedX = ARROW_ORIGINAL_SIZE_W;
        }

        RenderUtils.drawSelectedRect(x, y, ARROW_SIZE_W.get(), ARROW_SIZE_H.get(), selectedX, selectedY, ARROW_ORIGINAL_SIZE_W, ARROW_ORIGINAL_SIZE_H, ARROWS_TEXTURE_W, ARROWS_TEXTURE_H, Assets.GENERATOR_ARROWS);

        return clicked;
    }

}
