/*
 * Draws the container screen for a tiered auto generator: a background texture picked by the
 * tile's tier string, plus a progress bar for the time until the next generation. The constructor
 * sets the screen size and texture from the tier. On each background draw, the bar width comes
 * from the tile's delay and its remaining timer. A per-screen draw counter slides the bar's
 * texture offset.
 */
package su.ixneren.oneblock.client.gui.autogenerator;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class AutoGeneratorGui extends GuiContainer {

    AutoGeneratorTileEntity tile;
    InventoryPlayer inventory;

    private int drawCount = 0;
    /**
     * Static, so all instances share it; each constructor overwrites it with the texture for its
     * own tier.
     */
    private static ResourceLocation texture;

    Color color;
    public AutoGeneratorGui(InventoryPlayer invPlayer, AutoGeneratorTileEntity tile) {

        super(new AutoGeneratorContainer(invPlayer, tile));

        this.tile = tile;
        this.inventory = invPlayer;

        // Draconic's panel is 209 pixels tall and the others are 191. That matches its bar being
        // drawn 18 pixels lower below.
        switch (tile.tier) {
            case "draconic":
                this.field_146999_f = 234;
                this.field_147000_g = 209;
                this.color = Color.decode("#FF7F27");
                break;
            case "quantum":
                this.field_146999_f = 234;
                this.field_147000_g = 191;
                this.color = Color.decode("#87FFFE");
                break;
            default:
                this.field_146999_f = 234;
                this.field_147000_g = 191;
                this.color = Color.decode("#C4FF0E");
                break;
        }

        this.texture = new ResourceLocation(
            "oneblock",
            "textures/gui/auto_generator/" + tile.tier + ".png"
        );

    }

    @Override
    public void func_146976_a(float parTick, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);

        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        // The bar is drawn only while a countdown is running; at zero only the background shows.
        if (tile.timeUntilNextGeneration > 0) {

            // The elapsed fraction of the world-dependent delay is scaled to 148 pixels and
            // rounded up. For a delay of 100 with 25 left: (100 - 25) / 100 × 148 = 111.
            int width = (int) Math.ceil(148.0 * ((float) (tile.getDelay(Minecraft.func_71410_x().field_71441_e) - tile.timeUntilNextGeneration) / tile.getDelay(Minecraft.func_71410_x().field_71441_e)));

            // drawCount counts background draws, not game ticks. It restarts whenever the bar is
            // empty, which is when a new cycle begins.
            drawCount = Math.min(drawCount + 1, 148);

            if (width == 0) {
                drawCount = 0;
            }

            // The texture u offset slides from the tier's start value down to 0 as drawCount goes 0 to
            // 148. For nano at drawCount 74: 192 - 96 = 96. Tiers other than these three draw no bar.
            switch(tile.tier) {
                case "nano": {

                    int offset = 192 - (int) ((((float) drawCount / 148) * 192));
                    this.func_73729_b(this.field_147003_i + 33, this.field_147009_r + 84, offset, 216, width, 7);
                    break;
                }
                case "quantum": {

                    int offset = 224 - (int) ((((float) drawCount / 148) * 224));
                    this.func_73729_b(this.field_147003_i + 33, this.field_147009_r + 84, offset, 216, width, 7);
                    break;
                }
                // Uses a y offset of 102 instead of 84, to fit the taller draconic background.
                case "draconic": {

                    int offset = 256 - (int) ((((float) drawCount / 148) * 256));
                    this.func_73729_b(this.field_147003_i + 33, this.field_147009_r + 102, offset, 216, width, 7);
                    break;
                }
            }


        }
    }
}
