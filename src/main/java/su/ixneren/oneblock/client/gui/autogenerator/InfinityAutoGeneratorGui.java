/*
 * Draws the container screen for the infinity auto generator, with a fixed size and texture and a
 * progress bar for the tile's countdown. The bar width is the elapsed share of the tile's delay,
 * and its texture offset slides with a draw counter.
 */
package su.ixneren.oneblock.client.gui.autogenerator;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.oneblock.common.autogenerator.container.InfinityAutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

public class InfinityAutoGeneratorGui extends GuiContainer {
    InfinityAutoGeneratorTileEntity tile;
    InventoryPlayer inventory;

    private int drawCount = 0;
    /**
     * Static and reassigned by every constructor, so all instances point at the same texture.
     */
    private static ResourceLocation texture;

    Color color;
    public InfinityAutoGeneratorGui(InventoryPlayer invPlayer, InfinityAutoGeneratorTileEntity tile) {

        super(new InfinityAutoGeneratorContainer(invPlayer, tile));

        this.tile = tile;
        this.inventory = invPlayer;

        // The size is fixed at 234 × 209, the same as the draconic tier in the tiered screen.
        this.field_146999_f = 234;
        this.field_147000_g = 209;
        this.color = Color.decode("#FF7F27");

        this.texture = new ResourceLocation(
            "oneblock",
            "textures/gui/auto_generator/infinity.png"
        );

    }

    @Override
    public void func_146976_a(float parTick, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);

        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        if (tile.timeUntilNextGeneration > 0) {

            // The elapsed fraction of the delay times 148, rounded up. A delay of 200 with 50 left
            // gives 150 / 200 × 148 = 111.
            int width = (int) Math.ceil(148.0 * ((float) (tile.getDelay(Minecraft.func_71410_x().field_71441_e) - tile.timeUntilNextGeneration) / tile.getDelay(Minecraft.func_71410_x().field_71441_e)));

            // Counts draws, wrapping every 148, and restarts when the bar is empty, at the start of
            // each cycle.
            drawCount = (drawCount + 1) % 148;

            if (width == 0) {
                drawCount = 0;
            }

            // Slides the u offset from 256 down to 0 over 148 draws. At drawCount 37 it is 256 - 64 =
            // 192.
            int offset = 256 - (int) ((((float) drawCount / 148) * 256));
            // Drawn at y offset 102 from texture row 216, 7 pixels high, with the width growing as
            // the countdown runs down.
            this.func_73729_b(this.field_147003_i + 33, this.field_147009_r + 102, offset, 216, width, 7);

        }
    }
}
