/*
 * Draws a floating information panel above a generator block each frame. The panel has a dark
 * translucent backdrop, a title image, the current mine's name over its tiled background, level
 * and mined-block counts, a level progress percentage and bar, two booster icons cropped by
 * remaining time, and hint lines. func_147500_a sets up a camera-facing, downscaled coordinate
 * space once, then lays everything out in design units divided by div (6). Layers are separated by
 * small z translations that are each undone afterwards, so every shift must keep its matching
 * reversal. keyName turns the hologram toggle binding's code into the name shown in the last hint.
 */
package su.ixneren.oneblock.client.render.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.hud.HudRenderUtils;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;
import su.ixneren.lib.handlers.options.OptionValue;
import su.ixneren.lib.handlers.options.OptionsHandler;
import su.ixneren.oneblock.client.gui.assets.Assets;
import su.ixneren.oneblock.client.keybinds.KeyBindHandler;
import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

import static org.lwjgl.opengl.GL11.*;

@SideOnly(Side.CLIENT)
public class GeneratorRenderTileEntity extends TileEntitySpecialRenderer {

    /**
     * Returns without drawing when t is null, is not a GeneratorTileEntity, or the hologram option
     * is off. Every GL change is bracketed by the matrix and attribute pushes at the start and the
     * pops at the end.
     */
    @Override
    public void func_147500_a(TileEntity t, double x, double y, double z,
                              float pTicks) {

        if (t != null) {
            if (t instanceof GeneratorTileEntity) {
                // The option is created with the default "true", so the hologram shows until the
                // player turns it off.
                if (!OptionsHandler.getOrCreate("generator_hologram", OptionValue.of("true")).getBoolean())
                    return;

                GeneratorTileEntity generator = (GeneratorTileEntity) t;
                // hideSign adds 35 design units to the panel height and a red warning line at the
                // bottom.
                boolean hideSign = !generator.getSetting("signDrop");

                // When true, this adds 105 units of height and three liquid hint lines.
                boolean drawLiquid = false;
                float scale = 1F;
                // One design unit is 1/60 of a block, so the 560-unit-wide backdrop (about 93
                // units after dividing by div) is roughly 1.56 blocks wide.
                float tileScale = 1F / 60F;
                final float renderingScale = tileScale * scale;
                glPushMatrix();
                glPushAttrib(GL_ALL_ATTRIB_BITS);
                {
                    // Anchors the panel's bottom edge at the block centre, 2.2625 blocks up,
                    // because all content is drawn at negative y above this origin.
                    glTranslatef((float) x + .5F,
                        (float) y + 2.2625F,
                        (float) z + .5F);
                    glNormal3f(0.0F, 1.0F, 0.0F);
                    // Rotates around the vertical axis by the negated RenderManager view angle so
                    // the panel turns to face the camera.
                    glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
                    // The negative x and y scale flip to a screen-like space where y grows
                    // downward and text reads unmirrored.
                    glScalef(-renderingScale, -renderingScale, renderingScale);
                    glScalef(scale, scale, scale);
                    glEnable(GL_BLEND);
                    glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
                    glColor4f(1f, 1f, 1f, 1f);
                    glDisable(GL_LIGHTING);
                    FontRenderer fontRenderer = Minecraft.func_71410_x()
                        .field_71466_p;
                    // Example: with hideSign true, height is 35, so w = 560/6 ≈ 93.3 and h =
                    // (546+35)/6 ≈ 96.8.
                    float height = (hideSign ? 35 : 0) + (drawLiquid ? 105 : 0);
                    float x2 = 0, y2 = 0, div = 6;
                    float w = (560) / div,
                        h = (546 + height) / div;
                    // Sets the lightmap coordinates to 240,240 so the panel is drawn fully bright
                    // regardless of surrounding light.
                    OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,
                        240.0F, 240.0F);

                    // The main box spans from y2-h up to y2 and is centred on x2. The four strips
                    // that follow add a 25/div border outside each edge.
                    RenderUtils.drawColoredRect(
                        x2 - w / 2F,
                        y2 - h, x2 + w / 2F,
                        y2, Color.BLACK, .7F);
                    RenderUtils.drawColoredRect(
                        x2 - w / 2F - 25F / div,
                        y2 - h, x2 - w / 2F,
                        y2, Color.BLACK, .7F); // Правая часть
                    RenderUtils.drawColoredRect(x2 + w / 2F + 25F / div,
                        y2 - h, x2 + w / 2F,
                        y2, Color.BLACK, .7F); // Левая часть
                    RenderUtils.drawColoredRect(
                        x2 - w / 2F, y2 - h - 25F / div, x2 + w / 2F,
                        y2 - h, Color.BLACK, .7F); // Верхняя часть
                    RenderUtils.drawColoredRect(
                        x2 - w / 2F,
                        y2, x2 + w / 2F,
                        y2 + 25F / div, Color.BLACK, .7F); // Нижняя часть

                    // верхняя часть

                    RenderUtils.drawColoredRect(
                        x2 - 640F/div/2F, y2 - ((660 + height)/div),
                        x2 + 640F/div / 2F, y2 - (660 + height) / div + (79f / div), Color.BLACK, .7F); // Блочки сверху

                    // Offsets the content drawn after this slightly in depth so it does not share
                    // a depth with the backdrop rectangles. It is reversed at the end of the
                    // panel.
                    glTranslatef(0, 0, -.01f);

                    // Верхняя граница всех элементов голограммы
                    float topY = y2 - (660 + height) / div;

                    {
                        // Example: with height 0, topY = -660/6 = -110, and the 586-unit title
                        // image sits 26 units below it.
                        float titleW = 586f / div, img_height = 34f / div;
                        RenderUtils.drawRect(
                            x2 - titleW / 2F, topY + (26f/div),
                            titleW, img_height, new ResourceLocation("oneblock:textures/hud/generator/text.png")
                        );

                        // w and h are reused here for the mine-name bar; the backdrop no longer
                        // needs them.
                        w = 530 / div;
                        h = 60 / div;

                        RenderUtils.drawColoredRect(x2 - w / 2F, topY + (134f/div), x2 + w / 2F, topY + (134f/div) + h, Color.BLACK, .7F); // Блочек а титулом

                        // The mine name uses the "minecraft_five" font at 0.7 scale, while the
                        // other texts use the vanilla font renderer.
                        GeneratorHudRenderUtils.drawText(x2, topY + (144f / div), generator.statistic.currentMine.getDisplayName(),
                            0.7f, Color.WHITE, true, MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five"));
                    }

                    {
                        // The mine background area is 530×194 units, starting 199 units below
                        // topY.
                        w = 530 / div;
                        h = 194 / div;
                        float bgX = x2 - w / 2F,
                            bgY = topY + (199f / div);

                        glPushMatrix();
                        {
                            glTranslatef(0, 0, -.01f);
                            // Tiles the mine's background image across the area in 384-unit tiles,
                            // with sizes converted through HudRenderUtils.get.
                            RenderUtils.drawImagePattern(
                                bgX,
                                bgY,
                                HudRenderUtils.get(530, div),
                                HudRenderUtils.get(194, div),
                                generator.statistic.currentMine.getBackgroundImageLocation(),
                                HudRenderUtils.get(384, div),
                                HudRenderUtils.get(384, div)
                            );
                            glTranslatef(0, 0, .01f);
                        }
                        glPopMatrix();

                        // Moves the origin to the area's corner so the frame is drawn at local
                        // 0,0. The next line undoes both the move and the depth step exactly.
                        glTranslatef(bgX, bgY, -.03f);
                        GeneratorHudRenderUtils.drawLevelFrame(0, 0, w, h, div);
                        glTranslatef(-bgX, -bgY, .03f);
                        // Depth step for the level texts, reversed after the progress line.
                        glTranslatef(0, 0, -.035f);

                        // If the level line throws, the mined-blocks line is not attempted. If
                        // only the unlockedMines lookup fails, the level line still shows.
                        try {
                            GeneratorHudRenderUtils.drawText(x2, topY + 230f/div, "Уровень: §a" + generator.statistic.currentLevel.getId(), .5f, Color.WHITE, true, fontRenderer);
                            GeneratorHudRenderUtils.drawText(x2, topY + 270f/div, "Добыто блоков: §a" + generator.statistic.unlockedMines.get(generator.statistic.currentMine.getId()).getBlocks(), .5f, Color.WHITE, true, fontRenderer);
                        } catch (Exception e) {
                            // строки пропускаются, если данные статистики недоступны
                        }

                        //Рисуем процентики
                        float result = 100F;

                        // result stays 100, drawing a full bar, when there is no next level or it
                        // is a GeneratorLevelEmpty.
                        if (generator.statistic.nextLevel != null) {
                            if (!(generator.statistic.nextLevel instanceof GeneratorLevelEmpty)) {
                                float max = generator.statistic.nextLevel.getBlocksRequired();
                                float current = generator.statistic.getCurrentMineBlocks();

                                // The int cast truncates: 250 of 1000 gives 25, and 999 of 1000
                                // gives 99. Values above 100 are clamped.
                                result = (int) (current / max * 100);
                                if (result > 100) result = 100;
                            }
                        }
                        // String.valueOf(25.0f) is "25.0", and the split keeps "25".
                        String percentText = String.valueOf(result);
                        if (percentText.contains("."))
                            percentText = percentText.split("\\.")[0];

                        GeneratorHudRenderUtils.drawText(x2, topY + 310f/div, "§aПрогресс уровня: §6" + percentText + "%", .5f, Color.WHITE, true, fontRenderer);
                        glTranslatef(0, 0, .035f);

                        {
                            glTranslatef(0, 0, -.04f);
                            float proBarW = 480f / div, proBarH = (20/div);
                            RenderUtils.drawColoredRect(x2 - proBarW / 2F, topY + 348f/div, x2 + proBarW / 2F, topY + 348f/div + proBarH, Color.BLACK, .6F); //Фон
                            glTranslatef(0, 0, .04f);

                            glTranslatef(0, 0, -.05f);
                            // The fill starts 6 units inside the background. Its full width of 468
                            // units is 480 minus 6 on each side, scaled by result/100; at 25% it
                            // is 117 units.
                            float barX = x2 - proBarW / 2F + (6f/div);
                            RenderUtils.drawColoredRect(
                                barX, topY + 348f/div + (6f/div), barX + 468f / div * (result / 100F), topY + 348f/div + proBarH - (6f/div), Color.decode("#FFAA00"), 1F);

                            glTranslatef(0, 0, .05f);

                            //Рисуем буст меню.
                            float boostBack_w = 530 / div,
                                boostBack_h = 161 / div;

                            RenderUtils.drawColoredRect(x2 - boostBack_w / 2F, topY + 398f/div, x2 + boostBack_w / 2F, topY + 398f/div + boostBack_h, Color.BLACK, .4F);

                            //Рисуем активные бусты
                            int activeBoosters = 0;
                            // Counts each booster whose end time is still in the future, giving
                            // the 0–2 shown in the text below.
                            if (generator.statistic.dropBoosterEndTime > System.currentTimeMillis()) activeBoosters++;
                            if (generator.statistic.upgradeBoosterEndTime > System.currentTimeMillis()) activeBoosters++;

                            glTranslatef(0, 0, -.03f);
                            GeneratorHudRenderUtils.drawText(x2, topY + 418f/div, "Бустеры §a(активно §6" + activeBoosters + "§a из §62§a)", .5f, Color.WHITE, true, fontRenderer);

                            //Рисуем бусты.
                            {
                                glColor4f(1f, 1f, 1f, 1f);

                                // Бустер дропа
                                {
                                    // The drop booster sits just right of centre (x2+5), and the
                                    // upgrade booster just left of it (x2-5-96), leaving a 10-unit
                                    // gap.
                                    float drop_x2 = x2,
                                        drop_y2 = topY + 453f/div;
                                    // The inactive icon is always drawn. An active icon is layered
                                    // over it, cropped to the remaining time.
                                    RenderUtils.drawRect(drop_x2 + (5/div), drop_y2, (96/div), (96/div), Assets.GENERATOR_HOLOGRAM_INACTIVE_DROP_BOOSTER);
                                    glTranslatef(0, 0, -.01f);

                                    if (generator.statistic.dropBoosterEndTime > System.currentTimeMillis()) {
                                        // Both drop booster entries must exist in the upgrades
                                        // config; otherwise only the inactive icon shows.
                                        if (OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.containsKey("drop_booster_1h") && OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.containsKey("drop_booster_3h")) {
                                            long left = generator.statistic.dropBoosterEndTime - System.currentTimeMillis();
                                            // Fraction of time remaining. Example: 30 minutes left
                                            // of a one-hour duration gives 0.5, so 48 of the 96
                                            // units are drawn.
                                            float width_percent = (float) left / (float) generator.statistic.dropBoosterDuration;

                                            // Durations above 3,600,000 ms (one hour) use the 3h
                                            // icon; one hour or less uses the 1h icon.
                                            if (generator.statistic.dropBoosterDuration > (3600000L)) {
                                                RenderUtils.drawRect(drop_x2 + (5/div), drop_y2, (96/div), (96/div), MetaAsset.of(OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.get("drop_booster_3h").getIconLocation()), PlaceType.DEFAULT, width_percent * (96/div), (96/div));
                                            } else {
                                                RenderUtils.drawRect(drop_x2 + (5/div), drop_y2, (96/div), (96/div), MetaAsset.of(OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.get("drop_booster_1h").getIconLocation()), PlaceType.DEFAULT, width_percent * (96/div), (96/div));
                                            }
                                        }
                                    }
                                    glTranslatef(0, 0, .01f);
                                }

                                // Бустер прокачки
                                {
                                    float upgrade_x2 = x2 - (5/div) - (96/div),
                                        upgrade_y2 = topY + 453f/div;
                                    RenderUtils.drawRect(upgrade_x2, upgrade_y2, (96/div), (96/div), Assets.GENERATOR_HOLOGRAM_INACTIVE_UPGRADE_BOOSTER);
                                    glTranslatef(0, 0, -.01f);
                                    if (generator.statistic.upgradeBoosterEndTime > System.currentTimeMillis()) {
                                        // Only the 1h upgrade entry is checked, and its icon is
                                        // used for any duration.
                                        if (OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.containsKey("upgrade_booster_1h")) {
                                            long left = generator.statistic.upgradeBoosterEndTime - System.currentTimeMillis();
                                            float width_percent = (float) left / (float) generator.statistic.upgradeBoosterDuration;

                                            RenderUtils.drawRect(upgrade_x2, upgrade_y2, (96/div), (96/div), MetaAsset.of(OneBlockConfigs.GENERATOR_UPGRADES_CONFIG.getData().upgrades.get("upgrade_booster_1h").getIconLocation()), PlaceType.DEFAULT, width_percent * (96/div), (96/div));
                                        }
                                    }
                                    glTranslatef(0, 0, .01f);
                                }

                                glColor4f(1f, 1f, 1f, 1f);
                            }
                        }
                    }

                    {
                        // Each hint line sits 35 units below the previous one, so the optional
                        // liquid and warning lines stack downward.
                        float textY = topY + 580f / div;

                        GeneratorHudRenderUtils.drawText(x2, textY, "Нажми §aПКМ §fдля §6прокачки", .5f, Color.WHITE, true, fontRenderer);
                        textY += 35f/div;

                        // Shows the current binding of the hologram toggle key, so the hint
                        // follows the player's rebinding.
                        GeneratorHudRenderUtils.drawText(x2, textY, "§7Кнопка §a" + keyName(KeyBindHandler.KEY_TOGGLE_GENERATOR_HOLOGRAM.func_151463_i()) + "§7, чтобы спрятать", .5f, Color.WHITE, true, fontRenderer);
                        textY += 35f/div;

                        if (drawLiquid) {
                            GeneratorHudRenderUtils.drawText(x2, textY, "§9Чтобы забрать жидкость", .5f, Color.WHITE, true, fontRenderer);
                            textY += 35f/div;
                            GeneratorHudRenderUtils.drawText(x2, textY, "- §9Зажмите §bSHIFT", .5f, Color.WHITE, true, fontRenderer);
                            textY += 35f/div;
                            GeneratorHudRenderUtils.drawText(x2, textY, "- §9Нажмите тарой по генератору", .5f, Color.WHITE, true, fontRenderer);
                            textY += 35f/div;
                        }

                        if (hideSign) {
                            GeneratorHudRenderUtils.drawText(x2, textY, "Подпись блоков отключена!", .5f, Color.RED, true, fontRenderer);
                        }

                        textY += 35f;
                        // Reverses the depth step taken before the boosters header.
                        glTranslatef(0, 0, .03f);
                    }

                    // Reverses the depth step taken after the top blocks; the attribute pop right
                    // after restores the lighting and blend state anyway.
                    glTranslatef(0, 0, .01f);
                    glEnable(GL_LIGHTING);
                    glDisable(GL_BLEND);
                }
                glPopAttrib();
                glPopMatrix();
            }
        }
    }

    /**
     * Negative codes are mouse buttons offset by 100: -100 gives Mouse.getButtonName(0), while
     * non-negative codes are keyboard keys.
     */
    private static String keyName(int code) {
        return code < 0 ? Mouse.getButtonName(code + 100) : Keyboard.getKeyName(code);
    }
}
