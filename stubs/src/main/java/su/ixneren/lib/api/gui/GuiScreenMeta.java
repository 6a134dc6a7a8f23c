// Working replacement for metalib (the maker's library): the base of the library's screens (display-pixel layout, layered hover, clicks, tabs, modal panes); no GL of its own.
package su.ixneren.lib.api.gui;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.components.Tabs;
import su.ixneren.lib.api.gui.components.Tooltip;
import su.ixneren.lib.api.gui.components.modal.IModalPane;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.handlers.data.FormatUtils;

/**
 * Layout is in display pixels (design units through ScaleManager). Each frame
 * ({@link #func_73863_a}) reads the mouse position and takes the click that arrived since the
 * last frame; {@link #isClicked()} answers true once per click (the first widget that asks while
 * hovered takes it). Hover checks pass only for the current {@link #layer}: 0 for the bare screen,
 * the open modal pane's layer otherwise.
 */
public class GuiScreenMeta extends GuiScreen {
    public final String screenId;
    public float mouseX, mouseY;
    public int layer;
    public Tabs selectedTab;
    /** A tooltip a widget set during this frame, drawn by the screen at the end. */
    public Tooltip currentTooltip;

    private IModalPane currentModalPane;
    private boolean clickPending;
    private boolean clicked;
    private boolean hideCrosshair;

    public GuiScreenMeta(String screenId) {
        this.screenId = screenId;
        List<Tabs> tabs = Tabs.of(screenId);
        this.selectedTab = tabs.isEmpty() ? null : tabs.get(0);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        Minecraft mc = this.field_146297_k;
        if (mc != null)
            ScaleManager.update(mc.field_71443_c, mc.field_71440_d);
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        Minecraft mc = this.field_146297_k;
        if (mc != null) {
            ScaleManager.update(mc.field_71443_c, mc.field_71440_d);
            this.mouseX = Mouse.getX() * (float) this.field_146294_l / mc.field_71443_c;
            this.mouseY = this.field_146295_m - Mouse.getY() * (float) this.field_146295_m / mc.field_71440_d - 1;
        } else {
            this.mouseX = x;
            this.mouseY = y;
        }
        this.clicked = this.clickPending;
        this.clickPending = false;
        super.func_73863_a(x, y, partialTicks);
    }

    @Override
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        if (button == 0) {
            this.mouseX = x;
            this.mouseY = y;
            this.clickPending = true;
        }
    }

    /** Escape closes the open modal pane first, then the screen. */
    @Override
    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE && currentModalPane != null) {
            currentModalPane.close();
            return;
        }
        super.func_73869_a(c, key);
    }

    /** True once for a left click seen this frame; asking takes the click. */
    public boolean isClicked() {
        boolean result = clicked;
        clicked = false;
        return result;
    }

    public boolean isHover(float x, float y, float width, float height, int layer) {
        return RenderUtils.isHover(x, y, width, height, mouseX, mouseY, layer, this.layer);
    }

    public IModalPane getCurrentModalPane() {
        return currentModalPane;
    }

    public void setCurrentModalPane(IModalPane pane) {
        this.currentModalPane = pane;
        this.layer = pane == null ? 0 : pane.getLayer();
    }

    public void setHideCrosshair(boolean hideCrosshair) {
        this.hideCrosshair = hideCrosshair;
    }

    public boolean isHideCrosshair() {
        return hideCrosshair;
    }

    /** Closes the screen. */
    public void exitGui() {
        if (this.field_146297_k != null)
            this.field_146297_k.func_147108_a(null);
    }

    /** Draws an item icon at a scale of 16-pixel icons; icons are textures, so nothing is recorded. */
    public void drawGuiItem(ItemStack stack, float x, float y, float scale) {
    }

    /**
     * The header strip at the top of the screen (design units); with showBalance, the player's gold
     * and gem balances (as synced to this client) on its right.
     */
    public void drawHeader(float x, float y, boolean showBalance) {
        float left = ScaleManager.get(x), top = ScaleManager.get(y);
        RenderUtils.drawColoredRect(left, top, this.field_146294_l, top + ScaleManager.get(120), Color.BLACK, 0.5f);
        if (!showBalance)
            return;
        float fontSize = ScaleManager.get(28), gap = ScaleManager.get(40);
        Currency[] shown = {CurrencyHandler.getGoldCurrency(), CurrencyHandler.getGemCurrency()};
        String[] texts = new String[shown.length];
        float total = 0;
        for (int i = 0; i < shown.length; i++) {
            texts[i] = shown[i].getCurrencyName() + ": " + shown[i].getColorCode()
                + FormatUtils.beautifyValue(ClientDataHandler.getLongDataValue(shown[i].getCurrencyId()));
            total += CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, texts[i], fontSize) + (i > 0 ? gap : 0);
        }
        float textX = this.field_146294_l - ScaleManager.get(160) - total;
        for (String text : texts) {
            CustomFontRenderer.drawString(FontTypes.minecraftFive, text, textX, top + ScaleManager.get(46), fontSize, 0xFFFFFF, PlaceType.DEFAULT);
            textX += CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize) + gap;
        }
    }

    /**
     * The tabs of this screen in a row from (x, y) in design units; clicking a tab selects it. The
     * selected tab is drawn white, the others grey.
     */
    public void drawNav(float x, float y) {
        float tabX = ScaleManager.get(x), tabY = ScaleManager.get(y);
        float height = ScaleManager.get(60), padding = ScaleManager.get(30), fontSize = ScaleManager.get(28);
        for (Tabs tab : Tabs.of(screenId)) {
            float width = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, tab.getDisplayName(), fontSize) + padding * 2;
            boolean hovered = isHover(tabX, tabY, width, height, 0);
            if (hovered && tab != selectedTab && isClicked())
                selectedTab = tab;
            boolean selected = tab == selectedTab;
            RenderUtils.drawColoredRect(tabX, tabY, tabX + width, tabY + height, selected ? new Color(0x555555) : new Color(0x2A2A2A), hovered ? 1f : 0.8f);
            CustomFontRenderer.drawString(FontTypes.minecraftFive, tab.getDisplayName(), tabX + width / 2f, tabY + ScaleManager.get(16), fontSize,
                selected ? 0xFFFFFF : 0x888888, PlaceType.CENTERED);
            tabX += width + ScaleManager.get(10);
        }
    }
}
