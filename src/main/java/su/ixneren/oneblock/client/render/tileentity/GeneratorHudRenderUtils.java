/*
 * Helpers for drawing a generator's HUD: scaled text with a drop shadow, and a bordered frame
 * built from colored rectangles. Both leave the GL matrix as they found it.
 */
package su.ixneren.oneblock.client.render.tileentity;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;

import static org.lwjgl.opengl.GL11.*;
import static su.ixneren.lib.api.gui.utils.RenderUtils.drawColoredRect;

import su.ixneren.lib.utils.ChatMessageUtils;

public class GeneratorHudRenderUtils {

    public static void drawText(float xPos, float yPos, String str, float scale, Color color, boolean centerHorizontally, FontRenderer fontRenderer) {
        glPushMatrix();

        // Centering shifts left by half the scaled width: a string 40 wide at scale 0.5 starts 10
        // units left of xPos.
        glTranslatef(xPos - (centerHorizontally ? (float) fontRenderer.func_78256_a(str) * scale / 2f : 0), yPos, -0.01f);

        Color shadowColor = new Color(42, 42, 42);

        // Shadow pass: uncolored text offset by half a unit
        glTranslatef(0.5f, 0.5f, 0f);
        {
            glPushMatrix();
            glScalef(scale, scale, 1f);
            // A failure in the shadow pass is printed and skipped so the main text still draws.
            // The main pass has no such guard.
            try {
                fontRenderer
                        .func_78276_b(ChatMessageUtils.stripColors(str), 0, 0, shadowColor.getRGB());
            } catch (Exception e) {
                e.printStackTrace();
            }
            glPopMatrix();
        }
        // Undoes the shadow offset and moves -0.01 in Z so the colored text is drawn apart from
        // the shadow.
        glTranslatef(-0.5f, -0.5f, 0f);
        glTranslatef(0, 0, -0.01f);
        {
            glPushMatrix();
            glScalef(scale, scale, 1f);
            fontRenderer
                    .func_78276_b(str, 0, 0, color.getRGB());
            glPopMatrix();
        }
        glPopMatrix();
    }

    public static void drawLevelFrame(float xOffset, float yOffset, float width, float height, float scaleConst) {
        // Border thickness shrinks as scaleConst grows: scaleConst 10 gives 0.5. The four opaque
        // black strips form the outer frame without overlapping at the corners.
        float border = 5f / scaleConst;
        drawColoredRect(xOffset, yOffset, xOffset + width, yOffset + border, Color.BLACK, 1f);
        drawColoredRect(xOffset, yOffset + height - border, xOffset + width, yOffset + height, Color.BLACK, 1f);
        drawColoredRect(xOffset, yOffset + border, xOffset + border, yOffset + height - border, Color.BLACK, 1f);
        drawColoredRect(xOffset + width - border, yOffset + border, xOffset + width, yOffset + height - border, Color.BLACK, 1f);

        border = 5f / scaleConst;
        // Inside the frame, 40% black strips line the right and bottom edges. After a -0.01 Z
        // shift, 20% white strips line the top and left, and the shift is undone at the end.
        drawColoredRect(xOffset + width - border - border, yOffset + border, xOffset + width - border, yOffset + height - border, Color.BLACK, .4f);
        drawColoredRect(xOffset + border, yOffset + height - border - border, xOffset + width - border - border, yOffset + height - border, Color.BLACK, .4f);

        glTranslatef(0, 0, -0.01f);
        drawColoredRect(xOffset + border, yOffset + border, xOffset + width - border, yOffset + border + border, Color.WHITE, .2f);
        drawColoredRect(xOffset + border, yOffset + border + border, xOffset + border + border, yOffset + height - border, Color.WHITE, .2f);
        glTranslatef(0, 0, 0.01f);
    }

}
