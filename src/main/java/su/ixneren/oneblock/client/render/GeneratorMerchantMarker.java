/*
 * Marks the merchant for 30 seconds after show() with a pulsing icon and a coordinate label drawn
 * above the configured merchant block, and with an AE2 block highlight when that library loads.
 * All state is static: show() resets it and stamps the deadline, while the tick and render
 * handlers read it. The tick handler waits until the player is in a different world object or
 * dimension than at request time and stands within arrivalTolerance of the arrival point on all
 * three axes, then sets the player's yaw once. After expiry or once the yaw is set, the tick
 * handler stops working; rendering stops only at expiry.
 */
package su.ixneren.oneblock.client.render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.Color;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.animations.Animation;
import su.ixneren.lib.api.animations.AnimationState;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.oneblock.client.config.GeneratorMerchantConfig;

public class GeneratorMerchantMarker {
    private static final ResourceLocation ICON = new ResourceLocation("oneblock", "textures/gui/generator/merchant_waypoint.png");
    /**
     * Two states: scale 1 at opacity 0.65 and scale 1.8 at opacity 0, over 900L, restarted by
     * show().
     */
    private static final Animation PULSE = Animation.of(900L).addState(AnimationState.of(0.0F).setScale(1.0F).setOpacity(0.65F))
        .addState(AnimationState.of(100.0F).setScale(1.8F).setOpacity(0.0F));

    /**
     * Wall-clock deadline in milliseconds; 0 makes the tick handler idle, and render also stops
     * once the current time passes it.
     */
    private static long expiresAt;
    /**
     * Last world passed to highlightBlock, so the highlight runs once per world object; show()
     * clears it so the next frame highlights again.
     */
    private static World highlightedWorld;
    /**
     * World and dimension at request time, compared later to detect that the teleport has moved
     * the player; MIN_VALUE stands for no world.
     */
    private static World teleportSourceWorld;
    private static int teleportSourceDimension;
    private static boolean worldChanged;
    private static boolean lookApplied;
    /**
     * These two flags keep their log lines from repeating every tick.
     */
    private static boolean missingWorldLogged;
    private static boolean nearTargetLogged;

    /**
     * Formats the configured merchant position as "[x, y, z]", for example "[10, 64, -3]".
     */
    public static String getMerchantCoordinates() {
        return "[" + GeneratorMerchantConfig.merchantX + ", " + GeneratorMerchantConfig.merchantY + ", "
            + GeneratorMerchantConfig.merchantZ + "]";
    }

    public static void show() {
        Minecraft minecraft = Minecraft.func_71410_x();

        expiresAt = System.currentTimeMillis() + 30_000L;
        highlightedWorld = null;
        teleportSourceWorld = minecraft.field_71441_e;
        // Needs a null check because show() can run before a world is loaded.
        teleportSourceDimension = minecraft.field_71441_e == null ? Integer.MIN_VALUE : minecraft.field_71441_e.field_73011_w.field_76574_g;
        worldChanged = false;
        lookApplied = false;
        missingWorldLogged = false;
        nearTargetLogged = false;
        System.out.println("[MetaOneBlock/merchant] teleport requested: " + debugState(minecraft));
        PULSE.start();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs only at the end of a tick while a request is active and the yaw has not yet been
        // set.
        if (event.phase != TickEvent.Phase.END || expiresAt == 0L || lookApplied) {
            return;
        }

        Minecraft minecraft = Minecraft.func_71410_x();
        if (System.currentTimeMillis() >= expiresAt) {
            System.out.println("[MetaOneBlock/merchant] look timeout: worldChanged=" + worldChanged + ", nearTarget=" + nearTargetLogged + ", "
                + debugState(minecraft));
            // Clearing the deadline makes later ticks return at the first check.
            expiresAt = 0L;
            teleportSourceWorld = null;
            return;
        }

        // While a world or player is missing, for example during a dimension load, the handler
        // keeps waiting and logs only once.
        if (minecraft.field_71441_e == null || minecraft.field_71439_g == null || teleportSourceWorld == null) {
            if (!missingWorldLogged) {
                System.out.println("[MetaOneBlock/merchant] waiting for world/player: " + debugState(minecraft));
                missingWorldLogged = true;
            }
            return;
        }

        // Either a new World instance or a different dimension id counts as a change, and the flag
        // stays set.
        if ((minecraft.field_71441_e != teleportSourceWorld || minecraft.field_71441_e.field_73011_w.field_76574_g != teleportSourceDimension) && !worldChanged) {
            worldChanged = true;
            System.out.println("[MetaOneBlock/merchant] world changed: " + debugState(minecraft));
        }

        double dx = Math.abs(minecraft.field_71439_g.field_70165_t - GeneratorMerchantConfig.arrivalX);
        // Compares feet height, posY minus the offset field, rather than eye height.
        double dy = Math.abs((minecraft.field_71439_g.field_70163_u - minecraft.field_71439_g.field_70129_M) - GeneratorMerchantConfig.arrivalY);
        double dz = Math.abs(minecraft.field_71439_g.field_70161_v - GeneratorMerchantConfig.arrivalZ);
        double tolerance = GeneratorMerchantConfig.arrivalTolerance;
        // The near-target log checks only x and z and ignores worldChanged; with tolerance 1.5,
        // standing 1 block off in x but 2 blocks above the arrival height logs this line but does
        // not set the yaw.
        if (dx <= tolerance && dz <= tolerance && !nearTargetLogged) {
            nearTargetLogged = true;
            System.out.println("[MetaOneBlock/merchant] near target: worldChanged=" + worldChanged + ", offsets=" + dx + "," + dy + "," + dz + ", "
                + debugState(minecraft));
        }

        // Turns the player towards the merchant once the teleport has landed
        if (worldChanged && dx <= tolerance && dy <= tolerance && dz <= tolerance) {
            // Writes arrivalYaw into four player fields at once; lookApplied then ends all further
            // tick work for this request.
            minecraft.field_71439_g.field_70177_z = GeneratorMerchantConfig.arrivalYaw;
            minecraft.field_71439_g.field_70126_B = GeneratorMerchantConfig.arrivalYaw;
            minecraft.field_71439_g.field_70759_as = GeneratorMerchantConfig.arrivalYaw;
            minecraft.field_71439_g.field_70758_at = GeneratorMerchantConfig.arrivalYaw;
            lookApplied = true;
            System.out.println("[MetaOneBlock/merchant] look applied: " + debugState(minecraft));
        }
    }

    /**
     * Builds a one-line state for the log that stays safe when world or player is null;
     * identityHashCode tells apart World instances that share a dimension.
     */
    private static String debugState(Minecraft minecraft) {
        World world = minecraft.field_71441_e;
        Entity player = minecraft.field_71439_g;
        return "world=" + (world == null ? "null" : System.identityHashCode(world)) + ", dimension=" + (world == null ? "null" : world.field_73011_w.field_76574_g)
            + ", position=" + (player == null ? "null" : player.field_70165_t + "," + player.field_70163_u + "," + player.field_70161_v)
            + ", feetY=" + (player == null ? "null" : player.field_70163_u - player.field_70129_M)
            + ", yaw=" + (player == null ? "null" : player.field_70177_z);
    }

    @SubscribeEvent
    public void render(RenderWorldLastEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        // Drawing needs a world and a view entity and stops at the deadline, so after a timeout
        // (expiresAt 0) it stays off.
        if (System.currentTimeMillis() >= expiresAt || minecraft.field_71441_e == null || minecraft.field_71451_h == null) {
            return;
        }

        // A new World instance, such as after a dimension change, triggers the highlight again.
        if (highlightedWorld != minecraft.field_71441_e) {
            highlightedWorld = minecraft.field_71441_e;
            highlightBlock(minecraft.field_71441_e);
        }

        EntityLivingBase viewer = minecraft.field_71451_h;
        // Blends the previous and current positions by partialTicks so the marker does not jitter
        // between ticks; previous 10, current 11 and partial 0.25 give 10.25.
        double x = viewer.field_70142_S + (viewer.field_70165_t - viewer.field_70142_S) * (double) event.partialTicks;
        double y = viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * (double) event.partialTicks;
        double z = viewer.field_70136_U + (viewer.field_70161_v - viewer.field_70136_U) * (double) event.partialTicks;
        RenderManager renderManager = RenderManager.field_78727_a;
        PULSE.cycle();

        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        // Moves to the centre of the merchant block, 3.5 blocks above merchantY, relative to the
        // camera.
        GL11.glTranslated(GeneratorMerchantConfig.merchantX + 0.5 - x, GeneratorMerchantConfig.merchantY + 3.5 - y, GeneratorMerchantConfig.merchantZ + 0.5 - z);
        // These two rotations turn the quad to face the camera; the pitch is negated when that
        // view setting equals 2.
        GL11.glRotatef(-renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(renderManager.field_78732_j * (minecraft.field_71474_y.field_74320_O == 2 ? -1 : 1), 1.0F, 0.0F, 0.0F);

        float scale = 0.02666667F;
        // Negative x and y scale flips the drawing so text reads upright in world space.
        GL11.glScalef(-scale, -scale, scale);
        GL11.glDisable(GL11.GL_LIGHTING);
        // Depth test and depth writes are off, so the marker shows through blocks and hides
        // nothing behind it.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);

        GL11.glPushMatrix();
        // The static icon spans y −29.5 to −4.5 with centre −17, so shifting to −17 and drawing
        // around the origin grows the pulse from the icon's centre.
        GL11.glTranslatef(0.0F, -17.0F, 0.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, PULSE.getOpacity());
        GL11.glScalef(PULSE.getScale(), PULSE.getScale(), 1.0F);
        RenderUtils.drawRect(-12.5F, -12.5F, 25.0F, 25.0F, ICON);
        GL11.glPopMatrix();

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawRect(-12.5F, -29.5F, 25.0F, 25.0F, ICON);
        String label = "§aФермер §f" + getMerchantCoordinates();
        int labelWidth = minecraft.field_71466_p.func_78256_a(label);
        // The backdrop is 4 pixels wider than the text on each side: a label 100 wide gives a box
        // from −54 that is 108 wide.
        RenderUtils.drawRectangleNoEdges(-labelWidth / 2.0F - 4.0F, 0.0F, labelWidth + 8, 12.0F, 1.0F, Color.BLACK, 0.6F, true);
        minecraft.field_71466_p.func_78276_b(label, -labelWidth / 2, 2, 0xFFFFFF);
        GL11.glPopMatrix();
        // Popping the attribute stack restores the lighting, depth and blend state changed above.
        GL11.glPopAttrib();
    }

    // Highlights the block through AE2 when it is installed; otherwise does nothing
    private static void highlightBlock(World world) {
        try {
            Class<?> dimensionalCoordClass = Class.forName("appeng.api.util.DimensionalCoord");
            Constructor<?> constructor = dimensionalCoordClass.getConstructor(World.class, int.class, int.class, int.class);
            // Targets the block one below merchantY.
            Object coordinate = constructor.newInstance(world, GeneratorMerchantConfig.merchantX, GeneratorMerchantConfig.merchantY - 1, GeneratorMerchantConfig.merchantZ);
            Class<?> highlighterClass = Class.forName("appeng.client.render.BlockPosHighlighter");
            Method highlight = highlighterClass.getMethod("highlightBlock", dimensionalCoordClass, long.class);
            // Passes the marker's own deadline, so the highlight ends when the marker does.
            highlight.invoke(null, coordinate, expiresAt);
        } catch (ReflectiveOperationException | LinkageError ignored) {
        }
    }
}
