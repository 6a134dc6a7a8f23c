// Working replacement for metalib (the maker's library): a centred modal pane sized in design units.
package su.ixneren.lib.api.gui.components.modal;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

/**
 * Each draw computes the pane's box from its design size (centred on the display), puts the screen
 * on the pane's layer and dims what is behind it; subclasses draw their content after super.draw.
 */
public class MetaModalPane implements IModalPane {
    public final GuiScreenMeta currentScreen;
    public final int layer;
    public int unScaledWidth;
    public int unScaledHeight;
    /** The pane to return to on close; null returns to the bare screen. */
    public IModalPane previousPane;

    public float modalX, modalY, modalWidth, modalHeight, modalCenterX, modalCenterY;

    public MetaModalPane(GuiScreenMeta currentScreen, int layer, int unScaledWidth, int unScaledHeight) {
        this.currentScreen = currentScreen;
        this.layer = layer;
        this.unScaledWidth = unScaledWidth;
        this.unScaledHeight = unScaledHeight;
        layout();
    }

    @Override
    public int getLayer() {
        return layer;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean backgroundHover) {
        layout();
        currentScreen.layer = layer;
        RenderUtils.drawColoredRect(0, 0, ScaleManager.screenWidth, ScaleManager.screenHeight, java.awt.Color.BLACK, 0.5f);
    }

    @Override
    public void close() {
        currentScreen.setCurrentModalPane(previousPane == this ? null : previousPane);
    }

    private void layout() {
        modalWidth = ScaleManager.get(unScaledWidth);
        modalHeight = ScaleManager.get(unScaledHeight);
        modalX = ScaleManager.screenCenterX - modalWidth / 2f;
        modalY = ScaleManager.screenCenterY - modalHeight / 2f;
        modalCenterX = modalX + modalWidth / 2f;
        modalCenterY = modalY + modalHeight / 2f;
    }
}
