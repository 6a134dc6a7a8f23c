/*
 * Draws the generator screen, made of a dimmed backdrop, a header, the navigation and the content
 * of the selected tab, plus two modal panes: one upgrades the current level and one unlocks a
 * mine. Each frame, func_73863_a measures the frame time and then draws the content. For the
 * generator tab the content is a scrolling strip of mines, followed by either level panels or a
 * locked-mine panel. Purchases and mine changes are only requested: clicks send packets carrying
 * gen's position data, and the screen never writes gen's statistics itself. The field
 * pendingGoldUpgradeCost connects a gold upgrade click to setCurrentModalPane, so that a
 * MissingBalancePane shown afterwards is swapped for a GeneratorMissingGoldPane holding the
 * missing amount.
 */
package su.ixneren.oneblock.client.gui.generator;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.MetaScrollBar;
import su.ixneren.lib.api.gui.components.Tooltip;
import su.ixneren.lib.api.gui.components.modal.IModalPane;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.components.modal.MissingBalancePane;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.handlers.data.FormatUtils;
import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.client.gui.assets.Assets;
import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.data.GeneratorMobData;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.generator.data.GeneratorUpgrade;
import su.ixneren.oneblock.common.generator.packets.GeneratorBuyBoosterPacket;
import su.ixneren.oneblock.common.generator.packets.GeneratorChangeMinePacket;
import su.ixneren.oneblock.common.generator.packets.GeneratorUnlockMinePacket;
import su.ixneren.oneblock.common.generator.packets.GeneratorUpgradePacket;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

/**
 * This class reads and calls several members it does not declare: selectedTab, layer,
 * currentTooltip, mouseX, mouseY, currentScreen, isHover, isClicked, drawHeader, drawNav and
 * drawGuiItem. They come from GuiScreenMeta or one of its parents, so their behaviour is defined
 * there.
 */
public class GeneratorGui extends GuiScreenMeta {

    /**
     * Writes at most one fractional digit and drops trailing zeros. For example, 12.34 becomes
     * "12.3" and 5.0 becomes "5". It is used for the small chance badge on mob slots.
     */
    private static final DecimalFormat decimalMobPercentageFormat = new DecimalFormat("#.#");
    /**
     * Writes up to four fractional digits for the mob tooltip. For example, 12.3456 stays
     * "12.3456" and 2.5 stays "2.5".
     */
    private static final DecimalFormat decimalTextMobPercentageFormat = new DecimalFormat("#.####");
    /**
     * Every status, level, mine and setting value on this screen is read from here. Its
     * getPositionData() result is attached to each packet the screen sends.
     */
    public final GeneratorTileEntity gen;

    /**
     * Starts as the generator's current mine. It changes when another tile in the mine strip is
     * clicked, and it may then point at a mine that is still locked. drawGenerator decides between
     * the locked panel and the level panels by checking whether this mine's id is in
     * unlockedMines.
     */
    public GeneratorMine selectedMine;
    /**
     * Both scroll bars stay null until func_73866_w_ creates them. drawNormalLevel, drawMaxLevel,
     * func_146274_d and func_73864_a all dereference them, so that method must run before any
     * drawing or input.
     */
    private MetaScrollBar currentLevelScroll;
    private MetaScrollBar nextLevelScroll;

    /**
     * Holds an empty list unless the two-argument constructor supplies one; in that case the
     * caller's list is stored as given.
     */
    public List<String> blockedSettingsIds;
    /**
     * Holds the tooltip lines built by the two modals. Both modals cast it to ArrayList before
     * passing it to Tooltip.draw, so assigning any other List type here would throw a
     * ClassCastException.
     */
    public List<String> texts;
    /**
     * Each modal is an anonymous MetaModalPane. It draws its own content and sends its own
     * packets, and is opened by setCurrentModalPane from the upgrade bar or the locked-mine panel.
     */
    MetaModalPane upgradeModal;
    MetaModalPane unlockModal;
    /**
     * Set to the gold cost just before a normal upgrade packet is sent. While it is positive, the
     * next MissingBalancePane handed to setCurrentModalPane is replaced, and the value is reset to
     * 0 at that moment. It is also reset by a fast upgrade click or by opening any pane other than
     * upgradeModal.
     */
    private int pendingGoldUpgradeCost;

    /**
     * drawMineList stores the strip bounds here each frame, and func_146274_d uses them to decide
     * whether the wheel scrolls the strip. They are 0 until the strip has been drawn once.
     */
    private float mineListX, mineListY, mineListW, mineListH;
    /**
     * Because this field is static, the strip's scroll position is shared by every GeneratorGui
     * instance and survives reopening the screen. drawMineList keeps it between -(totalMinesWidth
     * - totalWidth) and 0.
     */
    private static float currentOffsetX = 0;
    /**
     * Holds the strip's scroll velocity in unscaled units per second. The wheel and the arrow
     * buttons raise or lower it, it decays each frame, and it is set to zero whenever the offset
     * reaches a bound or scrolling is inactive.
     */
    float scrollMineListSpeed = 0;
    /**
     * Stores the System.nanoTime() reading from the previous frame, so func_73863_a can compute
     * the time that has passed since.
     */
    private long currentTime;
    /**
     * Holds the length of the last frame in seconds. It makes both the strip's scroll movement and
     * its speed decay independent of frame rate.
     */
    private float diffTime;

    /**
     * Delegates to the one-argument constructor, then replaces the empty blocked list with the
     * caller's list.
     */
    public GeneratorGui(GeneratorTileEntity gen, List<String> blockedSettingsIds) {
        this(gen);
        this.blockedSettingsIds = blockedSettingsIds;
    }

    public GeneratorGui(GeneratorTileEntity gen) {
        super("generator");
        this.gen = gen;
        // Opens the screen on the mine the generator currently uses, so the generator tab starts
        // with that mine's level panels.
        this.selectedMine = gen.statistic.currentMine;
        this.blockedSettingsIds = new ArrayList<>();
        // Starting the clock here means the first frame's diffTime covers the time from
        // construction until that frame is drawn.
        this.currentTime = System.nanoTime();
        this.texts = new ArrayList<>();

        // Opens from the upgrade bar. The modal offers a gold upgrade gated on block progress and,
        // unless the generator is on the very first level, a gem-priced fast upgrade with no gate.
        upgradeModal = new MetaModalPane(this, 1, 1000, 700) {
            @Override
            public void draw(float mouseX, float mouseY, boolean backgroundHover) {
                // The first level is mine id 1 together with level id 1. In that case the
                // fast-upgrade strip, drawn at 565 with a height of 120, is skipped, and the
                // height is set to 590 instead of 700 before super.draw runs.
                final boolean firstLevel = gen.statistic.currentMine.getId() == 1 && gen.statistic.currentLevel.getId() == 1;
                this.unScaledHeight = firstLevel ? 590 : 700;

                super.draw(mouseX, mouseY, backgroundHover);
                GL11.glPushMatrix();
                RenderUtils.drawRect(this.modalX, this.modalY, this.modalWidth, this.modalHeight, Assets.GENERATOR_MODAL_UPGRADE_LEVEL_BACKGROUND);
                // The content is drawn only while the active screen is a GeneratorGui, and it
                // reads that screen's gen. The click handlers use the constructor's gen, which is
                // the same object as this screen's gen field.
                if (currentScreen instanceof GeneratorGui) {
                    final GeneratorGui generatorScreen = (GeneratorGui) currentScreen;

                    CustomFontRenderer.drawString(FontTypes.minecraftFive, "ПРОКАЧАТЬ УРОВЕНЬ:", this.modalCenterX, this.modalY + ScaleManager.get(31), ScaleManager.get(42), 0x3F3F3F, PlaceType.CENTERED);
                    // If there is no next level, or it is a GeneratorLevelEmpty, nothing remains
                    // to upgrade, so the else branch closes the modal in the same frame.
                    if (generatorScreen.gen.statistic.nextLevel != null && !(generatorScreen.gen.statistic.nextLevel instanceof GeneratorLevelEmpty)) {
                        RenderUtils.drawImagePattern(this.modalX + ScaleManager.get(15), this.modalY + ScaleManager.get(165), ScaleManager.get(970), ScaleManager.get(400), generatorScreen.gen.statistic.currentMine.getBackgroundImageLocation(), ScaleManager.get(512), ScaleManager.get(512));
                        RenderUtils.drawFrame(this.modalX + ScaleManager.get(15), this.modalY + ScaleManager.get(165), ScaleManager.get(970), ScaleManager.get(400));

                        // The black name plate is 236 scaled units wider than the mine name at
                        // size 48, and it is centred by shifting it left by half its width. For
                        // example, a name 300 wide gives a plate 536 wide that starts 268 left of
                        // the centre.
                        final float bgWidth = ScaleManager.get(236) + CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, generatorScreen.gen.statistic.currentMine.getDisplayName(), ScaleManager.get(48));
                        RenderUtils.drawRectangleNoEdges(this.modalCenterX - bgWidth / 2f, this.modalY + ScaleManager.get(105), bgWidth, ScaleManager.get(120), ScaleManager.get(10), Color.BLACK, 1f, true);

                        CustomFontRenderer.drawString(FontTypes.minecraftFive, generatorScreen.gen.statistic.currentMine.getDisplayName(), this.modalCenterX, this.modalY + ScaleManager.get(116), ScaleManager.get(48), 0xFFFFFF, PlaceType.CENTERED);
                        CustomFontRenderer.drawString(FontTypes.minecraftFive, "§7УРОВЕНЬ §a" + generatorScreen.gen.statistic.currentLevel.getId() + " §7-> §a" + generatorScreen.gen.statistic.nextLevel.getId(), this.modalCenterX, this.modalY + ScaleManager.get(167), ScaleManager.get(32), 0xFFFFFF, PlaceType.CENTERED);

                        RenderUtils.drawRect(this.modalX + ScaleManager.get(40), this.modalY + ScaleManager.get(415), ScaleManager.get(920), ScaleManager.get(120), Assets.GENERATOR_MODAL_UPGRADE_BACKGROUND);
                        final int requiredBlocks = generatorScreen.gen.statistic.nextLevel.getBlocksRequired();
                        // A current mine with no entry in unlockedMines counts 0. This reads that
                        // mine's own block count, not the overall blocksMined.
                        final int currentBlocks = generatorScreen.gen.statistic.getCurrentMineBlocks();
                        // Gated on this mine's own block count, not on the overall total. For
                        // example, 450 of 500 is false and leaves the bar at 90%. If the
                        // requirement is 0, any count that is not negative passes.
                        final boolean taskCompleted = currentBlocks >= requiredBlocks;

                        // When the task is not complete, the locked texture is passed as both the
                        // normal and the hover image, so the button does not react visually to
                        // hovering.
                        RenderUtils.drawDueButton(this.modalX + ScaleManager.get(523), this.modalY + ScaleManager.get(440), ScaleManager.get(400), ScaleManager.get(70), mouseX, mouseY, this.layer, currentScreen.layer,
                            ScaleManager.get(32), ScaleManager.get(24),
                            CurrencyHandler.getGoldCurrency(), generatorScreen.gen.statistic.nextLevel.getUpgradeCost(), "ПРОКАЧАТЬ ЗА", taskCompleted ? Assets.GENERATOR_MODAL_UPGRADE.getLocation() : Assets.GENERATOR_MODAL_UPGRADE_LOCKED.getLocation(), taskCompleted ? Assets.GENERATOR_MODAL_UPGRADE_HOVER.getLocation() : Assets.GENERATOR_MODAL_UPGRADE_LOCKED.getLocation(),
                            ScaleManager.get(8), null);
                        if (isHover(this.modalX + ScaleManager.get(523), this.modalY + ScaleManager.get(440), ScaleManager.get(400), ScaleManager.get(70), this.layer)) {
                            if (taskCompleted) {
                                if (GeneratorGui.this.isClicked()) {
                                    // The cost is read again at click time, and the gold balance
                                    // comes from ClientDataHandler using the gold currency id. If
                                    // the balance is short, the missing-gold pane opens locally
                                    // and no packet is sent. For example, a cost of 5000 with 1200
                                    // gold gives 3800.
                                    final int cost = gen.statistic.nextLevel.getUpgradeCost();
                                    final long balance = ClientDataHandler.getLongDataValue(CurrencyHandler.getGoldCurrency().getCurrencyId());
                                    if (balance < cost) {
                                        showInsufficientGoldModal((int) Math.min(Integer.MAX_VALUE, cost - balance));
                                    } else {
                                        // The cost is recorded before the packet goes out. If a
                                        // MissingBalancePane arrives later, setCurrentModalPane
                                        // can then rebuild it with an amount computed from this
                                        // cost.
                                        pendingGoldUpgradeCost = cost;
                                        new GeneratorUpgradePacket(gen.getPositionData(), false).sendToServer();
                                    }
                                }
                            } else {
                                // A new list is allocated on every frame the locked button is
                                // hovered. The two lines state the requirement of mining
                                // requiredBlocks blocks on this level.
                                texts = new ArrayList<>();
                                texts.add("§cТребуется выполнение условия:");
                                texts.add("§6- §aВскопать §6" + FormatUtils.beautifyValue(requiredBlocks) + " §aблоков на этом уровне");
                                Tooltip.draw(currentScreen, mouseX + ScaleManager.get(20), mouseY - ScaleManager.get(10), 300, (ArrayList<String>) texts);
                            }
                        }

                        RenderUtils.drawRect(this.modalX + ScaleManager.get(68), this.modalY + ScaleManager.get(443), ScaleManager.get(64), ScaleManager.get(64), taskCompleted ? Assets.GENERATOR_TICK_ICON : Assets.GENERATOR_LOCK_ICON);
                        RenderUtils.drawRect(this.modalX + ScaleManager.get(152), this.modalY + ScaleManager.get(479), ScaleManager.get(360), ScaleManager.get(24), Assets.GENERATOR_MODAL_PROGRESS_BAR_BACKGROUND);

                        // The fill is 12 scaled units narrower than the 360-wide background and
                        // starts 6 units further right, which leaves a 6-unit inset on both sides.
                        final float fillerWidth = ScaleManager.get(360) - ScaleManager.get(12);
                        // drawColoredRect takes end coordinates here, not a width. The right edge
                        // is start + fillerWidth × ratio, so 250 of 1000 blocks fills a quarter. A
                        // completed task never evaluates the ratio, which avoids dividing by a
                        // required count of 0.
                        RenderUtils.drawColoredRect(this.modalX + ScaleManager.get(158), this.modalY + ScaleManager.get(485), this.modalX + ScaleManager.get(158) + (fillerWidth * (taskCompleted ? 1 : (float) currentBlocks / (float) requiredBlocks)), this.modalY + ScaleManager.get(485) + ScaleManager.get(12), new Color(0x55FF55), 1f);
                        CustomFontRenderer.drawString(FontTypes.minecraftRus, "Вскопано:", this.modalX + ScaleManager.get(152), this.modalY + ScaleManager.get(451), ScaleManager.get(20));
                        // The count text is anchored at the bar background's right edge, which is
                        // 152 + 360 scaled units from the modal's left side.
                        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§a" + FormatUtils.beautifyValue(currentBlocks) + " из " + FormatUtils.beautifyValue(requiredBlocks), this.modalX + ScaleManager.get(152) + ScaleManager.get(360), this.modalY + ScaleManager.get(451), ScaleManager.get(20), 0xFFFFFF, PlaceType.LEFT);

                        // This block is skipped on the first level, matching the shorter 590
                        // height set above.
                        if (!firstLevel) {
                            RenderUtils.drawRect(this.modalX + ScaleManager.get(15), this.modalY + ScaleManager.get(565), ScaleManager.get(970), ScaleManager.get(120), Assets.GENERATOR_MODAL_FAST_UPGRADE_BACKGROUND);

                            RenderUtils.drawDueButton(this.modalX + ScaleManager.get(523), this.modalY + ScaleManager.get(585), ScaleManager.get(400), ScaleManager.get(70), mouseX, mouseY, this.layer, currentScreen.layer,
                                ScaleManager.get(32), ScaleManager.get(24),
                                CurrencyHandler.getGemCurrency(), generatorScreen.gen.statistic.nextLevel.getFastUpgradeCost(), "ПРОКАЧАТЬ ЗА", Assets.GENERATOR_MODAL_UNLOCK.getLocation(), Assets.GENERATOR_MODAL_UNLOCK_HOVER.getLocation(),
                                ScaleManager.get(2), null);
                            // The fast upgrade has no block gate and no client-side balance check.
                            // Clearing the pending cost means a MissingBalancePane arriving after
                            // this click is shown unchanged instead of being rebuilt as a gold
                            // shortage.
                            if (isHover(this.modalX + ScaleManager.get(523), this.modalY + ScaleManager.get(585), ScaleManager.get(400), ScaleManager.get(70), this.layer) && GeneratorGui.this.isClicked()) {
                                pendingGoldUpgradeCost = 0;
                                new GeneratorUpgradePacket(gen.getPositionData(), true).sendToServer();
                            }

                            RenderUtils.drawRect(this.modalX + ScaleManager.get(68), this.modalY + ScaleManager.get(588), ScaleManager.get(64), ScaleManager.get(64), Assets.GENERATOR_FAST_UPGRADE_ICON);
                            CustomFontRenderer.drawString(FontTypes.minecraftRus, "§aБыстрая §dпрокачка", this.modalX + ScaleManager.get(152), this.modalY + ScaleManager.get(596), ScaleManager.get(20));
                            CustomFontRenderer.drawString(FontTypes.minecraftRus, "§dуровня за §a" + CurrencyHandler.getGemCurrency().getCurrencyName().toLowerCase(), this.modalX + ScaleManager.get(152), this.modalY + ScaleManager.get(626), ScaleManager.get(20));
                        }
                    }
                    else close();
                }
                // Matches the push made before drawing, on every branch.
                GL11.glPopMatrix();
            }
        };
        // Opens from the locked-mine panel. The unlock targets selectedMine, not the generator's
        // current mine.
        unlockModal = new MetaModalPane(this, 2, 1100, 700) {
            @Override
            public void draw(float mouseX, float mouseY, boolean backgroundHover) {
                super.draw(mouseX, mouseY, backgroundHover);
                GL11.glPushMatrix();
                RenderUtils.drawRect(this.modalX, this.modalY, this.modalWidth, this.modalHeight, Assets.GENERATOR_MODAL_UNLOCK_MINE_BACKGROUND);
                if (currentScreen instanceof GeneratorGui) {
                    final GeneratorGui generatorScreen = (GeneratorGui) currentScreen;

                    CustomFontRenderer.drawString(FontTypes.minecraftFive, "РАЗБЛОКИРОВАТЬ:", this.modalCenterX, this.modalY + ScaleManager.get(31), ScaleManager.get(42), 0x3F3F3F, PlaceType.CENTERED);
                    // Closes the modal when no mine is selected.
                    if (generatorScreen.selectedMine != null) {
                        RenderUtils.drawImagePattern(this.modalX + ScaleManager.get(15), this.modalY + ScaleManager.get(155), ScaleManager.get(1070), ScaleManager.get(410), generatorScreen.selectedMine.getBackgroundImageLocation(), ScaleManager.get(512), ScaleManager.get(512));
                        RenderUtils.drawFrame(this.modalX + ScaleManager.get(15), this.modalY + ScaleManager.get(155), ScaleManager.get(1070), ScaleManager.get(410));

                        final float nameWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, generatorScreen.selectedMine.getDisplayName(), ScaleManager.get(48));
                        // Pads the name by 35 scaled units on each side to get the width of the
                        // plate behind it.
                        final float totalNameWidth = nameWidth + ScaleManager.get(35) * 2;

                        RenderUtils.drawRectangleNoEdges(this.modalCenterX - totalNameWidth / 2f, this.modalY + ScaleManager.get(105), totalNameWidth, ScaleManager.get(100), ScaleManager.get(10), Color.black, 1f, true);
                        CustomFontRenderer.drawString(FontTypes.minecraftFive, generatorScreen.selectedMine.getDisplayName(), this.modalCenterX, this.modalY + ScaleManager.get(121), ScaleManager.get(48), 0xFFFFFF, PlaceType.CENTERED);

                        RenderUtils.drawRect(this.modalX + ScaleManager.get(40), this.modalY + ScaleManager.get(415), ScaleManager.get(1020), ScaleManager.get(120), Assets.GENERATOR_MODAL_UNLOCK_BACKGROUND);

                        final int requiredBlocks = generatorScreen.selectedMine.getBlocksRequired();
                        // The unlock gate uses the generator's overall blocksMined, while the
                        // upgrade gate uses the current mine's own count.
                        final int currentBlocks = generatorScreen.gen.statistic.blocksMined;
                        final boolean taskCompleted = currentBlocks >= requiredBlocks;
                        RenderUtils.drawDueButton(this.modalX + ScaleManager.get(529), this.modalY + ScaleManager.get(440), ScaleManager.get(500), ScaleManager.get(70), mouseX, mouseY, this.layer, currentScreen.layer,
                            ScaleManager.get(32), ScaleManager.get(24),
                            CurrencyHandler.getGoldCurrency(), generatorScreen.selectedMine.getUnlockCost(), "разблокировать за", taskCompleted ? Assets.GENERATOR_MODAL_UNLOCK_BUTTON.getLocation() : Assets.GENERATOR_MODAL_UNLOCK_BUTTON_LOCKED.getLocation(), taskCompleted ? Assets.GENERATOR_MODAL_UNLOCK_BUTTON_HOVER.getLocation() : Assets.GENERATOR_MODAL_UNLOCK_BUTTON_LOCKED.getLocation(),
                            ScaleManager.get(8), null);
                        if (isHover(this.modalX + ScaleManager.get(529), this.modalY + ScaleManager.get(440), ScaleManager.get(500), ScaleManager.get(70), this.layer)) {
                            if (taskCompleted) {
                                if (GeneratorGui.this.isClicked()) {
                                    // The packet carries the selected mine's id with the fast flag
                                    // set to false. No client balance check is made.
                                    // pendingGoldUpgradeCost is already 0 here, because opening
                                    // this pane through setCurrentModalPane cleared it.
                                    new GeneratorUnlockMinePacket(gen.getPositionData(), false, GeneratorGui.this.selectedMine.getId()).sendToServer();
                                }
                            } else {
                                // The list is cleared in place rather than replaced, so it keeps
                                // whatever ArrayList the upgrade modal last assigned.
                                texts.clear();
                                texts.add("§cТребуется выполнение условия:");
                                texts.add("§6- §aВскопать §6" + FormatUtils.beautifyValue(requiredBlocks) + " §aблоков");
                                Tooltip.draw(currentScreen, mouseX + ScaleManager.get(20), mouseY - ScaleManager.get(10), 300, (ArrayList<String>) texts);
                            }
                        }

                        RenderUtils.drawRect(this.modalX + ScaleManager.get(68), this.modalY + ScaleManager.get(443), ScaleManager.get(64), ScaleManager.get(64), taskCompleted ? Assets.GENERATOR_TICK_ICON : Assets.GENERATOR_LOCK_ICON);
                        RenderUtils.drawRect(this.modalX + ScaleManager.get(149), this.modalY + ScaleManager.get(477), ScaleManager.get(360), ScaleManager.get(24), Assets.GENERATOR_MODAL_PROGRESS_BAR_BACKGROUND);

                        // The fill is inset 7 scaled units from the background at each end,
                        // because 360 - 14 starts 156 against the background's 149.
                        final float fillerWidth = ScaleManager.get(360) - ScaleManager.get(14);
                        RenderUtils.drawColoredRect(this.modalX + ScaleManager.get(156), this.modalY + ScaleManager.get(483), this.modalX + ScaleManager.get(156) + (fillerWidth * (taskCompleted ? 1 : (float) currentBlocks / (float) requiredBlocks)), this.modalY + ScaleManager.get(484) + ScaleManager.get(12), new Color(0x55FF55), 1f);
                        CustomFontRenderer.drawString(FontTypes.minecraftRus, "Вскопано:", this.modalX + ScaleManager.get(149), this.modalY + ScaleManager.get(448), ScaleManager.get(20));
                        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§a" + FormatUtils.beautifyValue(currentBlocks) + " из " + FormatUtils.beautifyValue(requiredBlocks), this.modalX + ScaleManager.get(149) + ScaleManager.get(360), this.modalY + ScaleManager.get(448), ScaleManager.get(20), 0xFFFFFF, PlaceType.LEFT);

                        RenderUtils.drawRect(this.modalX + ScaleManager.get(15), this.modalY + ScaleManager.get(565), ScaleManager.get(1070), ScaleManager.get(120), Assets.GENERATOR_MODAL_FAST_UNLOCK_BACKGROUND);
                        RenderUtils.drawDueButton(this.modalX + ScaleManager.get(534), this.modalY + ScaleManager.get(585), ScaleManager.get(500), ScaleManager.get(70), mouseX, mouseY, this.layer, currentScreen.layer,
                            ScaleManager.get(32), ScaleManager.get(24),
                            CurrencyHandler.getGemCurrency(), generatorScreen.selectedMine.getFastUnlockCost(), "разблокировать за", Assets.GENERATOR_MODAL_FAST_UNLOCK_BUTTON.getLocation(), Assets.GENERATOR_MODAL_FAST_UNLOCK_BUTTON_HOVER.getLocation(),
                            ScaleManager.get(2), null);
                        // The gem unlock is sent with no block gate.
                        if (isHover(this.modalX + ScaleManager.get(534), this.modalY + ScaleManager.get(585), ScaleManager.get(500), ScaleManager.get(70), this.layer)) {
                            if (GeneratorGui.this.isClicked()) {
                                new GeneratorUnlockMinePacket(gen.getPositionData(), true, GeneratorGui.this.selectedMine.getId()).sendToServer();
                            }
                        }
                        RenderUtils.drawRect(this.modalX + ScaleManager.get(65), this.modalY + ScaleManager.get(586), ScaleManager.get(64), ScaleManager.get(64), Assets.GENERATOR_FAST_UPGRADE_ICON);
                        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§aБыстрая §dразблокировка", this.modalX + ScaleManager.get(152), this.modalY + ScaleManager.get(596), ScaleManager.get(20));
                        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§dшахты за §a" + CurrencyHandler.getGemCurrency().getCurrencyName().toLowerCase(), this.modalX + ScaleManager.get(152), this.modalY + ScaleManager.get(626), ScaleManager.get(20));
                    } else close();
                }
                GL11.glPopMatrix();
            }
        };
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        super.setHideCrosshair(true);
        this.field_146294_l = this.field_146297_k.field_71443_c;
        this.field_146295_m = this.field_146297_k.field_71440_d;

        this.currentLevelScroll = new MetaScrollBar(this, 0);
        this.nextLevelScroll = new MetaScrollBar(this, 0);
    }

    @Override
    public void func_73863_a(int x, int y, float ticks) {
        super.func_73863_a(x, y, ticks);
        // Only a slot hovered during this frame sets currentTooltip again, so a stale tooltip
        // never survives after the mouse leaves its slot.
        this.currentTooltip = null;

        long nowTime = System.nanoTime();
        long diff = nowTime - currentTime;
        currentTime = nowTime;
        // Converts the nanosecond gap to seconds. For example, 20,000,000 ns becomes 0.02.
        this.diffTime = (float) diff / 1000000000f;

        GL11.glPushMatrix();
        RenderUtils.drawColoredRect(0, 0, this.field_146294_l, this.field_146295_m, Color.BLACK, 0.7f);

        this.drawHeader(0, 0, true);
        // Navigation and content positions are given in unscaled units; drawContent converts its
        // arguments through ScaleManager.get.
        this.drawNav(165, 160);
        this.drawContent(160, 250);
        // With no modal open, layer is set back to 0, which is the layer value the tab content
        // passes to isHover.
        if (getCurrentModalPane() != null) getCurrentModalPane().draw(this.mouseX, this.mouseY, true);
        else this.layer = 0;

        GL11.glPopMatrix();
    }

    /**
     * Opens the shortage pane for a known missing amount. The pane currently open is passed as its
     * last argument.
     */
    public void showInsufficientGoldModal(final int amountMissing) {
        // The deposit option is hidden only on mine 1 at level 5 or below. For example, mine 1
        // level 3 gives false, mine 1 level 6 gives true, and mine 2 level 1 gives true.
        final boolean showDeposit = this.gen.statistic.currentMine.getId() != 1 || this.gen.statistic.currentLevel.getId() > 5;
        setCurrentModalPane(new GeneratorMissingGoldPane(this, amountMissing, showDeposit, this.getCurrentModalPane()));
    }

    @Override
    public void setCurrentModalPane(final IModalPane pane) {
        // A pending cost combined with a generic MissingBalancePane means the gold upgrade was
        // refused. The given pane is discarded and a GeneratorMissingGoldPane is built instead.
        if (this.pendingGoldUpgradeCost > 0 && pane instanceof MissingBalancePane) {
            final int cost = this.pendingGoldUpgradeCost;
            // The cost is reset before the replacement pane is built, so each upgrade click causes
            // at most one substitution.
            this.pendingGoldUpgradeCost = 0;
            final long balance = ClientDataHandler.getLongDataValue(CurrencyHandler.getGoldCurrency().getCurrencyId());
            // The amount is the cost minus the client balance, kept at least 1 and at most
            // Integer.MAX_VALUE. For example, a cost of 5000 with 1200 gold gives 3800, and a cost
            // of 5000 with 5200 gold gives 1.
            final int amountMissing = (int) Math.min(Integer.MAX_VALUE, Math.max(1L, cost - balance));
            final boolean showDeposit = this.gen.statistic.currentMine.getId() != 1 || this.gen.statistic.currentLevel.getId() > 5;
            // Calling the parent directly skips the checks above, so the replacement pane is
            // installed as built.
            super.setCurrentModalPane(new GeneratorMissingGoldPane(this, amountMissing, showDeposit, this.getCurrentModalPane()));
            return;
        }
        // Reopening upgradeModal keeps the pending cost, while any other pane, including null,
        // clears it.
        if (pane != this.upgradeModal) {
            this.pendingGoldUpgradeCost = 0;
        }
        super.setCurrentModalPane(pane);
    }

    private void drawContent(float x, float y) {
        // Resets the GL colour to opaque white so that tints left by earlier drawing do not colour
        // the tab content.
        GL11.glColor4f(1, 1, 1, 1);
        x = ScaleManager.get(x);
        y = ScaleManager.get(y);
        // Tabs other than the three handled cases draw no content.
        switch (this.selectedTab) {
            case GENERATOR:
                drawGenerator(x, y);
                break;
            case GENERATOR_UPGRADES:
                drawUpgrades(x, y);
                break;
            case GENERATOR_SETTINGS:
                drawSettings(x, y);
                break;
            default:
                break;
        }
    }

    private void drawUpgrades(float x, float y) {
        // scale compares the available width with 1600 units, which is exactly the width of four
        // 391-unit cards with three 12-unit gaps: 3 × (391 + 12) + 391 = 1600. The cards therefore
        // fill the content width.
        final float contentWidth = this.field_146294_l - ScaleManager.get(320);
        final float scale = contentWidth / ScaleManager.get(1600);

        // The upgrades come from a HashMap, which has no order, so sorting by getSort sets the
        // card order. Because List.sort is stable, equal sort values keep the map's iteration
        // order.
        final HashMap<String, GeneratorUpgrade> upgrades = OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades;
        // Rows are rounded up, so 10 upgrades give 3 rows. The early return inside the loop stops
        // the last row once the list runs out.
        final int rows = (int) Math.ceil(upgrades.values().size() / 4f);

        final List<GeneratorUpgrade> sortedUpgrades = new ArrayList<>(upgrades.values());
        sortedUpgrades.sort(Comparator.comparing(GeneratorUpgrade::getSort));

        int count = 0;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < 4; j++) {
                // Stops as soon as every upgrade has a card, so no empty cards are drawn in the
                // final row.
                if (count >= sortedUpgrades.size()) return;

                GeneratorUpgrade upgrade = sortedUpgrades.get(count);

                float cardX = x + (ScaleManager.get(391 * scale) + ScaleManager.get(12 * scale)) * j;
                float cardY = y + (ScaleManager.get(391 * scale) + ScaleManager.get(12 * scale)) * i;
                float cardSize = ScaleManager.get(391 * scale);

                // The upgrade's colour string goes through Color.decode, so it must be a decodable
                // number such as "#C5EC41", or the frame throws.
                RenderUtils.drawCard(cardX, cardY, cardSize, cardSize, Color.decode(upgrade.getColor()), Color.decode(upgrade.getColor()));
                RenderUtils.drawRect(cardX + ScaleManager.get(115.5f * scale), cardY + ScaleManager.get(115.5f * scale), ScaleManager.get(160 * scale), ScaleManager.get(160 * scale), upgrade.getIconLocation());

                CustomFontRenderer.drawString(FontTypes.minecraftRus, upgrade.getDisplayName(), cardX + cardSize / 2f, cardY + ScaleManager.get(49 * scale), ScaleManager.get(20 * scale), Color.WHITE.getRGB(), PlaceType.CENTERED);
                CustomFontRenderer.drawString(FontTypes.minecraftRus, upgrade.getDurationText(), cardX + cardSize / 2f, cardY + ScaleManager.get(78 * scale), ScaleManager.get(20 * scale), Color.WHITE.getRGB(), PlaceType.CENTERED);

                // An inactive upgrade shows a rub-priced buy button. An active one shows its
                // remaining time instead, so it cannot be bought again while it runs.
                if (!this.gen.statistic.isUpgradeActive(upgrade)) {
                    ButtonRenderUtils.drawDueButton(
                        this,
                        cardX + ScaleManager.get(35f * scale),
                        cardY + ScaleManager.get(286f * scale),
                        ScaleManager.get(320f * scale),
                        ScaleManager.get(70 * scale),
                        0,
                        ScaleManager.get(32 * scale),
                        ScaleManager.get(24 * scale),
                        CurrencyHandler.getRubCurrency(),
                        upgrade.getPrice(),
                        "КУПИТЬ ЗА",
                        Color.decode("#C5EC41"),
                        Color.decode("#00AA00"),
                        ScaleManager.get(9),
                        "a"
                    );

                    // A click sends the booster purchase with the upgrade's id. The balance is not
                    // checked on the client.
                    if (isHover(
                        cardX + ScaleManager.get(35f * scale),
                        cardY + ScaleManager.get(286f * scale),
                        ScaleManager.get(320f * scale),
                        ScaleManager.get(70 * scale),
                        0
                    ) && super.isClicked()) {
                        new GeneratorBuyBoosterPacket(this.gen.getPositionData(), upgrade.getId()).sendToServer();
                    }
                } else {
                    RenderUtils.drawRect(
                        cardX + ScaleManager.get(35f * scale),
                        cardY + ScaleManager.get(286f * scale),
                        ScaleManager.get(320f * scale),
                        ScaleManager.get(70f * scale),
                        Assets.GENERATOR_SETTINGS_BUTTON
                    );
                    CustomFontRenderer.drawString(
                        FontTypes.minecraftFive,
                        "Осталось: " + FormatUtils.timeConverter(((upgrade.getId().contains("drop") ? this.gen.statistic.dropBoosterEndTime : this.gen.statistic.upgradeBoosterEndTime) - System.currentTimeMillis()) / 1000),
                        cardX + ScaleManager.get(35f * scale) + ScaleManager.get(320f * scale) / 2f,
                        cardY + ScaleManager.get(286f * scale) + ScaleManager.get(18f * scale),
                        ScaleManager.get(24f * scale),
                        Color.WHITE.getRGB(),
                        PlaceType.CENTERED
                    );
                }

                if (isHover(cardX, cardY, cardSize, cardSize, 0)) {
                    // Each newline in the description becomes a separate tooltip row.
                    Tooltip.draw(this, this.mouseX + ScaleManager.get(20), this.mouseY - ScaleManager.get(10), 10, new ArrayList<>(Arrays.asList(upgrade.getDescription().split("\n"))));
                }

                count++;
            }
        }
    }

    private void drawSettings(float x, float y) {
        // Считаем процент масштабирования относительно ширины окна
        final float contentWidth = this.field_146294_l - ScaleManager.get(320);
        // Uses the same four-column grid as drawUpgrades, so with a 391-unit card and a 12-unit
        // gap, four cards span exactly the width measured by scale.
        final float scale = contentWidth / ScaleManager.get(1600);
        final int rows = (int) Math.ceil((float) this.gen.settings.settingsValues.size() / 4f);

        // The setting order comes only from getSort, because it is taken from the key set of
        // settingsValues.
        final List<GeneratorSetting> sortedSettings = new ArrayList<>(this.gen.settings.settingsValues.keySet());
        sortedSettings.sort(Comparator.comparing(GeneratorSetting::getSort));

        int count = 0;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < 4; j++) {
                // Checking against the map size is equivalent to checking the list size, since the
                // list was built from the map's keys.
                if (count >= this.gen.settings.settingsValues.size()) return;

                GeneratorSetting setting = sortedSettings.get(count);

                float cardX = x + (ScaleManager.get(391 * scale) + ScaleManager.get(12 * scale)) * j;
                float cardY = y + (ScaleManager.get(391 * scale) + ScaleManager.get(12 * scale)) * i;
                float cardSize = ScaleManager.get(391 * scale);

                RenderUtils.drawCard(cardX, cardY, cardSize, cardSize, Color.decode("#888888"), Color.decode("#555555"));
                RenderUtils.drawRect(cardX + ScaleManager.get(115.5f * scale), cardY + ScaleManager.get(115.5f * scale), ScaleManager.get(160 * scale), ScaleManager.get(160 * scale), setting.getIconLocation());

                CustomFontRenderer.drawString(FontTypes.minecraftRus, setting.getDisplayName(), cardX + cardSize / 2f, cardY + ScaleManager.get(49 * scale), ScaleManager.get(20 * scale), Color.WHITE.getRGB(), PlaceType.CENTERED);
                CustomFontRenderer.drawString(FontTypes.minecraftRus, setting.getAccessText(), cardX + cardSize / 2f, cardY + ScaleManager.get(78 * scale), ScaleManager.get(20 * scale), Color.WHITE.getRGB(), PlaceType.CENTERED);

                // The button's look and click handling for each setting are delegated to
                // GeneratorRenderUtils, which receives the screen, the setting and the card scale.
                GeneratorRenderUtils.drawSettingsButton(cardX + ScaleManager.get(35f * scale), cardY + ScaleManager.get(286f * scale), 0, this, setting, scale);

                if (isHover(cardX, cardY, cardSize, cardSize, 0)) {
                    Tooltip.draw(this, this.mouseX + ScaleManager.get(20), this.mouseY - ScaleManager.get(10), 10, new ArrayList<>(Arrays.asList(setting.getDescription().split("\n"))));
                }

                count++;
            }
        }
    }

    private void drawGenerator(float x, float y) {
        // The mine strip is drawn first, so a click there can change selectedMine before the
        // panels below read it in the same frame.
        drawMineList(x, y);

        // An unlocked selected mine shows level panels built from gen.statistic's currentLevel and
        // nextLevel, not from selectedMine's own levels. selectedMine only supplies the background
        // image.
        if (this.gen.statistic.unlockedMines.containsKey(selectedMine.getId())) {
            // With no real next level, a single full-width max-level panel and the completion bar
            // are drawn in place of the two side-by-side panels and the upgrade bar.
            if (this.gen.statistic.nextLevel == null || this.gen.statistic.nextLevel instanceof GeneratorLevelEmpty) {
                drawMaxLevel(ScaleManager.get(160), y + ScaleManager.get(129), gen.statistic.currentLevel);
                drawCompleteBar(x, y + ScaleManager.get(669));
            } else {
                drawNormalLevel(ScaleManager.get(160), y + ScaleManager.get(129), gen.statistic.currentLevel);
                // The next-level panel starts 5 scaled units right of the screen centre.
                drawNormalLevel((float) ScaleManager.screenWidth / 2 + ScaleManager.get(5), y + ScaleManager.get(129), gen.statistic.nextLevel);
                drawUpgradeBar(x, y + ScaleManager.get(669));
            }
        } else {
            drawLockedMine(ScaleManager.get(160), y + ScaleManager.get(129), selectedMine);
            // A locked mine previews the first entry of its getLevels() map, in that map's
            // iteration order, next to the unlock panel. A mine with no levels shows only the
            // unlock panel.
            if (this.selectedMine.getLevels().size() > 0)
                drawNormalLevel((float) ScaleManager.screenWidth / 2 + ScaleManager.get(5), y + ScaleManager.get(129), this.selectedMine.getLevels().values().toArray(new GeneratorLevel[]{})[0]);
        }
        // The slot tooltip is drawn last, so it sits above both panels. The two-line check matches
        // the tooltips built by drawItems and drawMobs, which always have two lines.
        if (currentTooltip != null && currentTooltip.text.size() == 2) currentTooltip.draw();
    }

    private void drawCompleteBar(float x, float y) {
        // Spans the content width, the screen minus 320 scaled units, which matches the width used
        // by the mine strip and the upgrade bar.
        final float totalWidth = ScaleManager.screenWidth - ScaleManager.get(320);
        RenderUtils.drawRect(x, y, totalWidth, ScaleManager.get(120), Assets.GENERATOR_COMPLETE_BAR_BACKGROUND);
        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§6Поздравляем, §aты прокачал данную шахту до §6максимального уровня§a !", (float) this.field_146294_l / 2, y + ScaleManager.get(42), ScaleManager.get(24), Color.WHITE.getRGB(), PlaceType.CENTERED);

    }

    /**
     * The progress and button here mirror the upgrade modal's gate, using the current mine's own
     * block count. The button only opens the modal; the modal sends the upgrade.
     */
    private void drawUpgradeBar(float x, float y) {
        final float totalWidth = ScaleManager.screenWidth - ScaleManager.get(320);

        RenderUtils.drawRect(x, y, totalWidth, ScaleManager.get(120), Assets.GENERATOR_BAR_BACKGROUND);

        int requiredBlocks = gen.statistic.nextLevel.getBlocksRequired();
        int currentBlocks = gen.statistic.getCurrentMineBlocks();
        boolean taskCompleted = currentBlocks >= requiredBlocks;
        RenderUtils.drawRect(
            x + ScaleManager.get(29), y + ScaleManager.get(27), ScaleManager.get(65), ScaleManager.get(65),
            taskCompleted ? Assets.GENERATOR_LOCK_UNLOCKED_ICON : Assets.GENERATOR_LOCK_ICON
        );
        CustomFontRenderer.drawString(FontTypes.minecraftRus, "Вскопай §a" + FormatUtils.beautifyValue(requiredBlocks) + " блоков §fна этом уровне", x + ScaleManager.get(115), y + ScaleManager.get(35), ScaleManager.get(20));

        // Both the progress text and the bar background end 484 scaled units before the bar's
        // right edge, which leaves room for the 435-wide button.
        float endX = x + totalWidth - ScaleManager.get(484);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§aПрогресс: §6" + FormatUtils.beautifyValue(currentBlocks) + " из " + FormatUtils.beautifyValue(requiredBlocks), endX - ScaleManager.get(3), y + ScaleManager.get(35), ScaleManager.get(20), Color.WHITE.getRGB(), PlaceType.LEFT);

        RenderUtils.drawRect(x + ScaleManager.get(114), y + ScaleManager.get(62), endX - (x + ScaleManager.get(114)), ScaleManager.get(24), Assets.GENERATOR_PROGRESS_BAR_BACKGROUND);

        // The background spans from x + 114 to endX, and the fill starts at x + 120 and ends 6
        // units before endX, which gives a 6-unit inset on each side.
        final float width = (endX - ScaleManager.get(6)) - (x + ScaleManager.get(120));
        // If the task is complete the fill is full width without dividing, so a requirement of 0
        // never reaches the division.
        RenderUtils.drawColoredRect(x + ScaleManager.get(120), y + ScaleManager.get(68), x + ScaleManager.get(120) + (width * (taskCompleted ? 1 : (float) currentBlocks / (float) requiredBlocks)), y + ScaleManager.get(68) + ScaleManager.get(12), new Color(0x55FF55), 1f);

        // The button is placed 29 scaled units in from the bar's right end.
        float buttonX = x + totalWidth - ScaleManager.get(435) - ScaleManager.get(29);
        if (isHover(buttonX, y + ScaleManager.get(25), ScaleManager.get(435), ScaleManager.get(70), 0)) {
            RenderUtils.drawRect(buttonX, y + ScaleManager.get(25), ScaleManager.get(435), ScaleManager.get(70), Assets.GENERATOR_UPGRADE_BUTTON_HOVER);
            if (isClicked()) {
                // Opening upgradeModal through the override keeps any pending gold cost already
                // recorded.
                this.setCurrentModalPane(upgradeModal);
            }
        } else {
            RenderUtils.drawRect(buttonX, y + ScaleManager.get(25), ScaleManager.get(435), ScaleManager.get(70), Assets.GENERATOR_UPGRADE_BUTTON);
        }
    }

    private void drawMineList(float x, float y) {
        // Caches the strip bounds so func_146274_d can hit-test the mouse wheel outside this
        // method.
        this.mineListX = x;
        final float startX = x;
        this.mineListY = y;
        final float mineHeight = this.mineListH = ScaleManager.get(93);
        // The strip's usable width is the screen minus 320 scaled units. The arrow buttons sit
        // just outside it on the left and right.
        final float totalWidth = this.mineListW = ScaleManager.screenWidth - ScaleManager.get(320);

        float totalMinesWidth = 0;

        // Sums the tile widths of every configured mine to decide whether the strip needs to
        // scroll.
        for (GeneratorMine mine : OneBlockConfigs.GENERATOR_MINES_CONFIG.getData().generatorMinesList.values()) {
            totalMinesWidth += getMineWidth(mine);
        }

        final boolean scrollActive = totalMinesWidth > totalWidth;

        if (scrollActive) {
            // Moves the strip by speed × diffTime, then removes 4 × diffTime of the speed. At
            // about 60 frames per second, with diffTime near 0.0167, the speed keeps roughly 93%
            // per frame.
            currentOffsetX += ScaleManager.get(scrollMineListSpeed * diffTime);

            scrollMineListSpeed -= scrollMineListSpeed * 4 * diffTime;
            // Clamps the offset between 0 and the point where the last tile's right edge meets the
            // strip's right edge. Reaching either bound stops the movement.
            if (currentOffsetX > 0) {
                scrollMineListSpeed = 0;
                currentOffsetX = 0;
            } else if (currentOffsetX < (-totalMinesWidth + totalWidth)) {
                scrollMineListSpeed = 0;
                currentOffsetX = (-totalMinesWidth + totalWidth);
            }
            x += currentOffsetX;
        } else {
            // When every tile fits, the row is centred on the screen and the static offset is left
            // untouched.
            x = ((float) ScaleManager.screenCenterX - totalMinesWidth / 2f);
        }

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Clips drawing horizontally to the strip, from startX across totalWidth plus 1 scaled
        // unit, at full screen height, so tiles scrolled past the ends are cut off. glScissor
        // takes integers, so the edges are truncated.
        GL11.glScissor((int) startX, 0, (int) (totalWidth + ScaleManager.get(1)), ScaleManager.screenHeight);

        for (GeneratorMine mine : OneBlockConfigs.GENERATOR_MINES_CONFIG.getData().generatorMinesList.values()) {
            boolean selected = selectedMine == mine;
            float mineWidth = getMineWidth(mine);
            // Requiring the mouse inside the strip stops a tile that is scrolled out of view, and
            // so clipped, from being hovered or clicked.
            boolean mouseInStrip = mouseX >= startX && mouseX <= (startX + totalWidth);
            boolean isHover = !selected && mouseInStrip && isHover(x, y, mineWidth, mineHeight, 0);
            // Selecting another tile resets both level scroll bars to the top. The change-mine
            // packet is sent only for unlocked mines; a locked mine just switches the view to its
            // unlock panel.
            if (isHover && isClicked()) {
                this.currentLevelScroll.setCurrentScroll(0);
                this.nextLevelScroll.setCurrentScroll(0);
                selectedMine = mine;
                // Marking it selected in this frame draws the new tile in the selected state
                // immediately.
                selected = true;
                if (this.gen.statistic.unlockedMines.containsKey(mine.getId()))
                    new GeneratorChangeMinePacket(this.gen.getPositionData(), mine.getId()).sendToServer();
            }

            GeneratorRenderUtils.drawMineBackground(this, x, y, mineWidth, mineHeight, mouseInStrip, selected ? "selected" : isHover ? "hover" : "normal");
            CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, mine.getDisplayName(), x + mineWidth / 2, y + ScaleManager.get(20), ScaleManager.get(20), 0xFFFFFF, ScaleManager.get(3), ScaleManager.get(1), PlaceType.CENTERED, 1f, 1f);
            if (this.gen.statistic.unlockedMines.containsKey(mine.getId())) {
                // Unlocked mines show their level from the unlockedMines entry, while locked mines
                // show a grey closed label.
                CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, this.gen.statistic.unlockedMines.get(mine.getId()).getLevel() + " LVL", x + mineWidth / 2, y + ScaleManager.get(45), ScaleManager.get(20), 0x55FF55, ScaleManager.get(3), ScaleManager.get(3), PlaceType.CENTERED, 1f, 1f);
            } else {
                CustomFontRenderer.drawShadowText(FontTypes.minecraftFive, "ЗАКРЫТО", x + mineWidth / 2, y + ScaleManager.get(45), ScaleManager.get(20), 0x777777, ScaleManager.get(3), ScaleManager.get(3), PlaceType.CENTERED, 1f, 1f);
            }

            // Tiles are placed edge to edge, each advancing by the same getMineWidth value that
            // was used for the total.
            x += mineWidth;
        }

        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();

        if (scrollActive) {
            // The arrow's boolean argument is true while there is still content to scroll toward
            // that side. Holding a pressed arrow adds about 100000 units per second of holding,
            // independent of frame rate.
            if (GeneratorRenderUtils.renderArrow(this, startX - GeneratorRenderUtils.ARROW_SIZE_W.get(), y, currentOffsetX < 0, true)) {
                scrollMineListSpeed += 100000 * diffTime;
            }
            if (GeneratorRenderUtils.renderArrow(this, startX + totalWidth, y, currentOffsetX > (-totalMinesWidth + totalWidth), false)) {
                scrollMineListSpeed -= 100000 * diffTime;
            }
        } else {
            // While all tiles fit, speed is zeroed so that wheel input does not build up and then
            // fire when the strip later needs scrolling.
            scrollMineListSpeed = 0;
        }
    }

    /**
     * Fills the left half of the content area. The unlock gate uses the generator's overall
     * blocksMined, which is the same value the unlock modal checks.
     */
    private void drawLockedMine(float x, float y, GeneratorMine mine) {
        final float totalWidth = ScaleManager.screenWidth - ScaleManager.get(320) - ScaleManager.get(10);
        final float levelWidth = totalWidth / 2f;
        final float levelHeight = ScaleManager.get(530);
        RenderUtils.drawImagePattern(x, y, levelWidth, levelHeight - ScaleManager.get(2), mine.getBackgroundImageLocation(), ScaleManager.get(512), ScaleManager.get(512));
        RenderUtils.drawLevelFrame(x, y, levelWidth, levelHeight);

        final String text = "УРОВЕНЬ: §a0";
        RenderUtils.drawLevelLabel(x, y, levelWidth, text);

        // Блок, который отображает сколько сделано блоков в процентах и сколько еще осталось сделать
        final float lockedWidth = levelWidth - ScaleManager.get(102);
        // Centres a panel that is 102 scaled units narrower than the half-width frame, leaving 51
        // units on each side.
        final float lockedX = x + levelWidth / 2f - lockedWidth / 2f;
        RenderUtils.drawRect(lockedX, y + ScaleManager.get(44), lockedWidth, ScaleManager.get(460), Assets.GENERATOR_LOCKED_MINE_BACKGROUND);

        // Decides both the lock icon and whether the progress bar is drawn full.
        final boolean taskCompleted = gen.statistic.blocksMined >= mine.getBlocksRequired();
        final float lockWidth = ScaleManager.get(130);
        RenderUtils.drawRect(lockedX + lockedWidth / 2f - lockWidth / 2f, y + ScaleManager.get(91), lockWidth, ScaleManager.get(130), taskCompleted ? Assets.GENERATOR_BIG_LOCK_UNLOCKED_ICON : Assets.GENERATOR_BIG_LOCK_ICON);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, "Вскопай в общем количестве §a" + FormatUtils.beautifyValue(mine.getBlocksRequired()) + " блоков", lockedX + lockedWidth / 2f, y + ScaleManager.get(263), ScaleManager.get(20), Color.WHITE.getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftRus, "§aПрогресс: §6" + FormatUtils.beautifyValue(gen.statistic.blocksMined) + " из " + FormatUtils.beautifyValue(mine.getBlocksRequired()), lockedX + lockedWidth / 2f, y + ScaleManager.get(293), ScaleManager.get(20), Color.WHITE.getRGB(), PlaceType.CENTERED);

        // Блок прогрессбара
        final float progressBarBackgroundWidth = lockedWidth - ScaleManager.get(64);
        RenderUtils.drawRect(lockedX + lockedWidth / 2f - progressBarBackgroundWidth / 2f, y + ScaleManager.get(321), progressBarBackgroundWidth, ScaleManager.get(24), Assets.GENERATOR_MINE_PROGRESS_BAR_BACKGROUND);
        final float width = progressBarBackgroundWidth - ScaleManager.get(12);
        final float progressX = lockedX + lockedWidth / 2f - width / 2f;
        // The fill is inset 6 units from each side of the bar background. For example, 3000 of
        // 12000 overall blocks fills a quarter. A requirement of 0 counts as complete, which
        // avoids the division.
        RenderUtils.drawColoredRect(progressX, y + ScaleManager.get(327), progressX + (width * (taskCompleted ? 1 : (float) gen.statistic.blocksMined / (float) mine.getBlocksRequired())), y + ScaleManager.get(327) + ScaleManager.get(12), new Color(0x55FF55), 1f);

        final float buttonWidth = ScaleManager.get(420);
        final float xButtonPos = lockedX + lockedWidth / 2f - buttonWidth / 2f;
        if (isHover(xButtonPos, y + ScaleManager.get(375), buttonWidth, ScaleManager.get(70), 0)) {
            RenderUtils.drawRect(xButtonPos, y + ScaleManager.get(375), buttonWidth, ScaleManager.get(70), Assets.GENERATOR_UNLOCK_BUTTON_HOVER);
            if (isClicked()) {
                // Opens the unlock modal, which sends the unlock packet for selectedMine.
                this.setCurrentModalPane(unlockModal);
            }
        } else {
            RenderUtils.drawRect(xButtonPos, y + ScaleManager.get(375), buttonWidth, ScaleManager.get(70), Assets.GENERATOR_UNLOCK_BUTTON);
        }
    }

    /**
     * Draws one half-width level panel in two passes. The first pass only measures the heights of
     * the block and mob sections; the second draws them clipped to a 460-unit window and shifted
     * by the panel's scroll bar.
     */
    private void drawNormalLevel(float x, float y, GeneratorLevel level) {
        // Treated as the current level only when the selected mine is unlocked and this exact
        // GeneratorLevel object is gen.statistic.currentLevel. The current-level panel and the
        // preview panel therefore scroll independently.
        final boolean isCurrentLevel = this.gen.statistic.unlockedMines.containsKey(selectedMine.getId()) && gen.statistic.currentLevel == level;
        final MetaScrollBar scroll = (isCurrentLevel ? currentLevelScroll : nextLevelScroll);
        final float totalWidth = ScaleManager.screenWidth - ScaleManager.get(320) - ScaleManager.get(10);
        final float levelWidth = totalWidth / 2f;
        final float levelHeight = ScaleManager.get(530);
        RenderUtils.drawImagePattern(x, y, levelWidth, levelHeight - ScaleManager.get(2), selectedMine.getBackgroundImageLocation(), ScaleManager.get(512), ScaleManager.get(512));
        RenderUtils.drawLevelFrame(x, y, levelWidth, levelHeight);

        // Panels that are not the current level get a prefix marking them as the next level.
        final String text = (isCurrentLevel ? "" : "СЛЕДУЮЩИЙ ") + "УРОВЕНЬ: §a" + level.getId();
        RenderUtils.drawLevelLabel(x, y, levelWidth, text);

        float itemsHeight = 0, mobsHeight = 0, spaceBetween = 0;
        // Scrolling moves the content up by the scroll bar's current offset.
        float translate = -scroll.getCurrentScroll();
        float xTranslate = 0;

        // Сначала считаем высоту контента, затем рисуем его с обрезкой скиссором
        if (level.getBlocks().size() > 0)
            itemsHeight = drawItems(x + ScaleManager.get(33) + xTranslate, y + ScaleManager.get(44) + translate, level, levelWidth - ScaleManager.get(90), false, 9);
        // The 10-unit gap appears only when a block section exists, so a level with only mobs
        // starts them at the top.
        if (itemsHeight != 0) spaceBetween = ScaleManager.get(10);
        if (level.getMobs().size() > 0)
            mobsHeight = drawMobs(x + ScaleManager.get(33) + xTranslate, y + ScaleManager.get(44) + itemsHeight + spaceBetween + translate, level, levelWidth - ScaleManager.get(90), false);

        float totalContentHeight = itemsHeight + mobsHeight + spaceBetween;
        // Content no taller than 460 units is shifted right by 15 scaled units. The measuring pass
        // used no shift, but section heights do not depend on x, so the measured values still
        // hold.
        xTranslate = totalContentHeight > ScaleManager.get(460) ? 0 : ScaleManager.get(15);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor measures y from the bottom, so the window's bottom edge is field_146295_m
        // minus the content top plus 460. For example, with field_146295_m at 1080 and a content
        // top at 400, the result is 1080 - 860 = 220.
        GL11.glScissor((int) (x + ScaleManager.get(33) + xTranslate), (int) (this.field_146295_m - (y + ScaleManager.get(44) + ScaleManager.get(460))), (int) (levelWidth - ScaleManager.get(90)), (int) ScaleManager.get(460));

        if (level.getBlocks().size() > 0)
            drawItems(x + ScaleManager.get(33) + xTranslate, y + ScaleManager.get(44) + translate, level, levelWidth - ScaleManager.get(90), true, 9);
        if (level.getMobs().size() > 0)
            drawMobs(x + ScaleManager.get(33) + xTranslate, y + ScaleManager.get(44) + itemsHeight + spaceBetween + translate, level, levelWidth - ScaleManager.get(90), true);

        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();

        // The bar receives the total content height, which it uses to work out the scroll range
        // for the 460-unit window.
        scroll.draw(x + levelWidth - ScaleManager.get(20) - ScaleManager.get(32), y + ScaleManager.get(44), ScaleManager.get(20), ScaleManager.get(460), totalContentHeight, x, y, levelWidth, levelHeight);
    }

    /**
     * Used when the current level is the last one. The panel spans the full content width, with
     * blocks on the left in rows of 10 over 48.25% of the width and mobs on the right over 43.75%.
     * Both sections scroll together on currentLevelScroll.
     */
    private void drawMaxLevel(float x, float y, GeneratorLevel level) {
        final float levelWidth = ScaleManager.screenWidth - ScaleManager.get(320);
        final float levelHeight = ScaleManager.get(530);
        RenderUtils.drawImagePattern(x, y, levelWidth, levelHeight - ScaleManager.get(2), selectedMine.getBackgroundImageLocation(), ScaleManager.get(512), ScaleManager.get(512));
        RenderUtils.drawMaxFrame(x, y, levelWidth, levelHeight);

        final String text = "§6" + level.getId() + " УРОВЕНЬ";

        RenderUtils.drawLevelLabel(x, y, levelWidth, text);

        float itemsHeight = 0, mobsHeight = 0;
        float xTranslate = 0;
        float translate = -currentLevelScroll.getCurrentScroll();

        // Сначала считаем высоту контента, затем рисуем его с обрезкой скиссором
        if (level.getBlocks().size() > 0)
            itemsHeight = drawItems(x + ScaleManager.get(48) + xTranslate, y + ScaleManager.get(44) + translate, level, (float) 0.4825 * levelWidth, false, 10);
        // The mob section is right-aligned so that it ends 60 scaled units before the panel's
        // right edge.
        if (level.getMobs().size() > 0)
            mobsHeight = drawMobs(x + (levelWidth - ScaleManager.get(60) - (float) 0.4375 * levelWidth) + xTranslate, y + ScaleManager.get(44) + translate, level, (float) 0.4375 * levelWidth, false);
        // The two sections sit side by side at the same top, so the taller one determines the
        // scroll range.
        float totalContentHeight = Math.max(itemsHeight, mobsHeight);
        // Content that fits is shifted right by 8 scaled units, matching the idea of the 15-unit
        // shift used in the half-width panel.
        xTranslate = totalContentHeight > ScaleManager.get(460) ? 0 : ScaleManager.get(8);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor((int) (x + ScaleManager.get(33) + xTranslate), (int) (this.field_146295_m - (y + ScaleManager.get(44) + ScaleManager.get(460))), (int) (levelWidth - ScaleManager.get(90)), (int) ScaleManager.get(460));

        if (level.getBlocks().size() > 0)
            drawItems(x + ScaleManager.get(48) + xTranslate, y + ScaleManager.get(44) + translate, level, (float) 0.4825 * levelWidth, true, 10);
        if (level.getMobs().size() > 0)
            drawMobs(x + (levelWidth - ScaleManager.get(60) - (float) 0.4375 * levelWidth) + xTranslate, y + ScaleManager.get(44) + translate, level, (float) 0.4375 * levelWidth, true);

        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();

        this.currentLevelScroll.draw(x + levelWidth - ScaleManager.get(38) - ScaleManager.get(20), y + ScaleManager.get(44), ScaleManager.get(20), ScaleManager.get(460), totalContentHeight, x, y, levelWidth, levelHeight);
    }

    /**
     * Returns the height of the block section. When shouldRender is false it returns before
     * drawing anything, which is how the panels measure first. Slots are resized so that
     * slotsInRow of them fill the width given after padding.
     */
    private float drawItems(float x, float y, GeneratorLevel level, float contentWidth, boolean shouldRender, float slotsInRow) {
        final int rows = (int) Math.ceil((float) level.getBlocks().size() / slotsInRow);

        float slotSize = ScaleManager.get(72);

        // For example, a content width of 700 leaves 643 for slots. Nine 72-unit slots would take
        // 648, so each slot shrinks by 643/648 to about 71.4.
        float dedicatedWidthSlots = contentWidth - ScaleManager.get(52) - ScaleManager.get(5);
        float actualWidthSlots = slotSize * slotsInRow;
        float widthScale = dedicatedWidthSlots / actualWidthSlots;

        slotSize *= widthScale;

        float startX = x + ScaleManager.get(26);
        float startY = y + ScaleManager.get(47);
        // The height is the 47-unit header, plus one slot per row, plus a 24-unit bottom margin.
        // For example, 20 blocks at 9 per row give 3 rows.
        float frameHeight = ScaleManager.get(47) + rows * slotSize + ScaleManager.get(24);

        if (!shouldRender) return frameHeight;

        RenderUtils.drawGenericBackground(x, y, dedicatedWidthSlots + ScaleManager.get(26) + ScaleManager.get(31), frameHeight);

        CustomFontRenderer.drawString(FontTypes.minecraftFive, "БЛОКИ", x + ScaleManager.get(26.1f), y + ScaleManager.get(10.48f), ScaleManager.get(24), new Color(0x555555).getRGB(), PlaceType.DEFAULT);

        // Every slot in the last row is drawn, so positions past the final block appear as empty
        // slots.
        for (int i = 0, count = 0; i < rows; i++) {
            for (int j = 0; j < slotsInRow; j++, count++) {
                // Отрисовка блоков из конфига уровня
                float currentX = startX + slotSize * j;
                boolean isHover = isHover(currentX, startY, slotSize, slotSize, 0);
                RenderUtils.drawSlot(currentX, startY, slotSize, isHover);

                if (count >= level.getBlocks().size()) continue;
                GeneratorBlockData block = level.getBlocks().get(count);
                // An exception inside one slot is caught and logged with the block's ids, so the
                // remaining slots still draw.
                try {
                    if (block != null && block.getItemStack() != null) {
                        // The item is drawn at a 16-unit base size scaled to fill the slot minus a
                        // 5-unit margin on each side. For example, a 72-unit slot gives a factor
                        // of 62/16, which is 3.875.
                        drawGuiItem(block.getIconItemStack(), currentX + ScaleManager.get(5), startY + ScaleManager.get(5), (slotSize - ScaleManager.get(10)) / 16f);

                        // The chance badge sits in the slot's bottom-right corner and is one 3.6th
                        // of the slot in height.
                        drawPercentage(currentX + slotSize, (startY + slotSize) - (slotSize / 3.6f), slotSize / 3.6f, level.getBlockChance(block));
                    }
                    if (isHover) {
                        String name;
                        // If reading the item stack's name throws a NullPointerException, the icon
                        // stack's name is used instead.
                        try {
                            name = block.getItemStack().func_82833_r();
                        } catch (NullPointerException e) {
                            name = block.getIconItemStack().func_82833_r();
                        }
                        assert block != null;
                        // The tooltip is stored rather than drawn, so drawGenerator can draw it
                        // after both panels. It is built only in the drawing pass, because the
                        // measuring pass returns earlier.
                        currentTooltip = new Tooltip(this, this.mouseX + ScaleManager.get(20), this.mouseY - ScaleManager.get(10), 10, new ArrayList<>(Arrays.asList(
                            new String[]{
                                "§b" + name,
                                "§8Шанс выпадения: §" + getPercentageTextColor(level.getBlockChance(block)) + level.getBlockChance(block) + "%"
                            }
                        )));
                    }
                } catch (Exception ex) {
                    MetaOneBlock.logger.log(Level.ERROR, "ID: " + block.getId() + " Meta: " + block.getMeta());
                    MetaOneBlock.logger.log(Level.ERROR, "Icon ID: " + block.getIconID() + " Icon Meta: " + block.getIconMeta());
                }
            }

            startY += slotSize;
        }

        return frameHeight;
    }

    /**
     * Works like drawItems, but with four 162-unit slots per row scaled to the width, a 23-unit
     * bottom margin and per-mob spawn chances.
     */
    private float drawMobs(float x, float y, GeneratorLevel level, float contentWidth, boolean shouldRender) {
        // Rows are rounded up, so 5 mobs give 2 rows.
        final int rows = (int) Math.ceil((float) level.getMobs().size() / 4f);

        float slotSize = ScaleManager.get(162);

        float dedicatedWidthSlots = contentWidth - ScaleManager.get(52) - ScaleManager.get(5);
        float actualWidthSlots = slotSize * 4f;
        float widthScale = dedicatedWidthSlots / actualWidthSlots;

        slotSize *= widthScale;

        float startX = x + ScaleManager.get(26);
        float startY = y + ScaleManager.get(47);
        float frameHeight = ScaleManager.get(47) + rows * slotSize + ScaleManager.get(23);

        if (!shouldRender) return frameHeight;

        RenderUtils.drawGenericBackground(x, y, dedicatedWidthSlots + ScaleManager.get(26) + ScaleManager.get(31), frameHeight);

        CustomFontRenderer.drawString(FontTypes.minecraftFive, "МОБЫ", x + ScaleManager.get(26.1f), y + ScaleManager.get(10.48f), ScaleManager.get(24), new Color(0x555555).getRGB(), PlaceType.DEFAULT);

        for (int i = 0, count = 0; i < rows; i++) {
            for (int j = 0; j < 4; j++, count++) {
                // Отрисовка мобов из конфига уровня
                float currentX = startX + slotSize * j;
                boolean isHover = isHover(currentX, startY, slotSize, slotSize, 0);
                RenderUtils.drawSlot(currentX, startY, slotSize, isHover);

                if (count >= level.getMobs().size()) continue;
                GeneratorMobData entity = level.getMobs().get(count);
                try {
                    // Each mob's chance is judged against the level's getChanceMobSpawn() value,
                    // which is used below as the base for the colour thresholds.
                    float chance = level.getChanceMobSpawn(entity);

                    if (entity.getIcon() != null) {
                        // The icon is 152 units inside a 162-unit slot, with both scaled by
                        // widthScale, leaving a 5-unit border on each side.
                        RenderUtils.drawRect(currentX + ScaleManager.get(5) * widthScale, startY + ScaleManager.get(5) * widthScale, ScaleManager.get(152) * widthScale, ScaleManager.get(152) * widthScale, entity.getIcon());

                        // The badge is sized from a 72-unit slot rather than the mob slot, so it
                        // has the same height as the badges on block slots of the same scale.
                        drawMobPercentage(currentX + slotSize, (startY + slotSize) - (ScaleManager.get(72) * widthScale / 3.6f), (ScaleManager.get(72) * widthScale) / 3.6f, level.getChanceMobSpawn(), chance);
                    }

                    if (isHover) {
                        currentTooltip = new Tooltip(this, this.mouseX + ScaleManager.get(20), this.mouseY - ScaleManager.get(10), 10, new ArrayList<>(Arrays.asList(
                            new String[]{
                                "§b" + entity.getDisplayName(),
                                "§8Шанс появления: §" + getPercentageMobTextColor(level.getChanceMobSpawn(), chance) + decimalTextMobPercentageFormat.format(chance) + "%"
                            }
                        )));
                    }
                } catch (Exception ex) {
                    // Only the entity id is logged, and the slot is left drawn without its icon.
                    MetaOneBlock.logger.log(Level.ERROR, "Entity ID: " + entity.getId());
                }
            }

            startY += slotSize;
        }

        return frameHeight;
    }

    /**
     * Draws a right-aligned badge showing the chance truncated to an integer. For example, 12.7
     * shows "12%".
     */
    private void drawPercentage(float x, float y, float height, float percentage) {
        final String text = (int) percentage + "%";
        Color bgColor = new Color(0x55FF55);
        Color textColor = new Color(0x153F15);

        // Both thresholds are checked in order, so a lower one overrides a higher one: above 20 is
        // green, 20 or less is orange, and 5 or less is red. For example, 12.7 is orange and 3 is
        // red.
        if (percentage <= 20) {
            bgColor = new Color(0xFFAA00);
            textColor = new Color(0x2A2A00);
        }

        if (percentage <= 5) {
            bgColor = new Color(0xFF5555);
            textColor = new Color(0x3F1515);
        }

        final float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, text, ScaleManager.get(18));
        final float width = ScaleManager.get(6) + textWidth;

        // The badge runs from x minus its width to x, so its right edge touches the point passed
        // in.
        RenderUtils.drawColoredRect(x, y, x - width, y + height, bgColor, 1f);

        // Centres the text inside the badge by starting half the badge width minus half the text
        // width to the left.
        CustomFontRenderer.drawString(FontTypes.minecraftRus, text, x - width / 2f - textWidth / 2f, y + ScaleManager.get(2.65f), ScaleManager.get(18), textColor.getRGB(), PlaceType.DEFAULT);
    }

    /**
     * Same badge as drawPercentage, but the colours depend on the mob's chance relative to
     * mobSpawnChance, and one decimal place is shown.
     */
    private void drawMobPercentage(float x, float y, float height, int mobSpawnChance, float percentage) {
        final String text = decimalMobPercentageFormat.format(percentage) + "%";
        Color bgColor = new Color(0x55FF55);
        Color textColor = new Color(0x153F15);

        // For example, with mobSpawnChance at 10, a chance above 6 is green, 6 or less is orange,
        // and 3 or less is red, so 5 shows "5%" in orange.
        if (percentage <= mobSpawnChance * 0.6f) {
            bgColor = new Color(0xFFAA00);
            textColor = new Color(0x2A2A00);
        }

        if (percentage <= mobSpawnChance * 0.3f) {
            bgColor = new Color(0xFF5555);
            textColor = new Color(0x3F1515);
        }

        final float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, text, ScaleManager.get(18));
        final float width = ScaleManager.get(6) + textWidth;

        RenderUtils.drawColoredRect(x, y, x - width, y + height, bgColor, 1f);

        CustomFontRenderer.drawString(FontTypes.minecraftRus, text, x - width / 2f - textWidth / 2f, y + ScaleManager.get(2.65f), ScaleManager.get(18), textColor.getRGB(), PlaceType.DEFAULT);
    }

    /**
     * Returns the Minecraft formatting code that follows § in the tooltip: "a" for green, "6" for
     * gold and "c" for red. The thresholds are the same as in drawPercentage, so the text matches
     * the badge.
     */
    private String getPercentageTextColor(float percentage) {
        String text = "a";
        if (percentage <= 20) text = "6";
        if (percentage <= 5) text = "c";
        return text;
    }

    /**
     * Returns the formatting code for mob tooltips, using the same 60% and 30% thresholds as
     * drawMobPercentage.
     */
    private String getPercentageMobTextColor(int mobSpawnChance, float percentage) {
        String text = "a";
        if (percentage <= mobSpawnChance * 0.6f) text = "6";
        if (percentage <= mobSpawnChance * 0.3f) text = "c";
        return text;
    }

    @Override
    public void func_146274_d() {
        int wheelChange = Mouse.getEventDWheel();
        if (wheelChange != 0 && isHover(this.mineListX, this.mineListY, this.mineListW, this.mineListH, 0))
            this.scrollMineListSpeed += wheelChange > 0 ? 666f : -666f;

        this.currentLevelScroll.handleMouseInput(wheelChange);
        this.nextLevelScroll.handleMouseInput(wheelChange);

        super.func_146274_d();
    }

    @Override
    protected void func_73864_a(int x, int y, int b) {
        super.func_73864_a(x, y, b);
        this.currentLevelScroll.mouseClicked(x, y, b);
        this.nextLevelScroll.mouseClicked(x, y, b);
    }

    @Override
    protected void func_73869_a(char c, int n) {
        super.func_73869_a(c, n);
    }


    /**
     * A tile is 50 units wider than the wider of the mine name and the closed label at size 20, so
     * either label fits. For example, a name 80 wide and a label 95 wide give 145 units before
     * scaling.
     */
    private float getMineWidth(GeneratorMine mine) {
        return ScaleManager.get(50 + Math.max(
            CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, mine.getDisplayName(), 20),
            CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, "ЗАКРЫТО", 20)
        ));
    }
}
